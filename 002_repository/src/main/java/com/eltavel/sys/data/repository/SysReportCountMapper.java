package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.reportCount.SysReportCountDto;
import com.eltavel.sys.api.excel.SysReportCountDetailExcel;
import com.eltavel.sys.api.excel.SysReportCountExcel;
import com.eltavel.sys.api.vo.report.MSInventoryVo;
import com.eltavel.sys.api.vo.report.OutPrescriptionReportVo;
import com.eltavel.sys.api.vo.report.PSInventoryVo;
import com.eltavel.sys.api.vo.report.SysOutPatientGiveDrugDetailVo;
import com.eltavel.sys.api.vo.report.SysPrescriptionDetailVo;
import com.eltavel.sys.api.vo.report.SysReportCountDetailVo;
import com.eltavel.sys.api.vo.report.SysReportCountVo;
import com.eltavel.sys.api.vo.report.SysReportDrugSaleVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 报表统计 数据处理层
 *
 */
public interface SysReportCountMapper {


	/**
	 * 新版入库
	 *
	 * @param page
	 * @param dto
	 * @return
	 */
	IPage<SysReportCountVo> getMaterialIn(@Param("page") Page page,@Param("dto") SysReportCountDto dto);

	/**
	 * 新版出库
	 *
	 * @param page
	 * @param dto
	 * @return
	 */
	IPage<SysReportCountVo> getMaterialOut(@Param("page") Page page,@Param("dto") SysReportCountDto dto);

	/**
	 * Unpaged export of the outbound report; it takes the same filters as getMaterialOut but
	 * returns every matching row.
	 */
	List<SysReportCountExcel> getMaterialOutExcel(@Param("dto") SysReportCountDto dto);

	/**
	 * 新版入库明细
	 *
	 * @param page
	 * @param dto
	 * @return
	 */
	IPage<SysReportCountDetailVo> getMaterialInDetail(@Param("page") Page page,@Param("dto") SysReportCountDto dto);

	/**
	 * Unpaged export of the inbound detail report; it returns every matching row.
	 */
	List<SysReportCountDetailExcel> getMaterialInDetailExcel(@Param("dto") SysReportCountDto dto);

	/**
	 * 新版出库明细
	 *
	 * @param page
	 * @param dto
	 * @return
	 */
	IPage<SysReportCountDetailVo> getMaterialOutDetail(@Param("page") Page page,@Param("dto") SysReportCountDto dto);

	/**
	 * Unpaged export of the outbound detail report, using the same filters as the paged query.
	 */
	List<SysReportCountDetailExcel> getMaterialOutDetailExcel(@Param("dto") SysReportCountDto dto);

	/**
	 * 药房门诊发药明细
	 *
	 * @param page
	 * @param dto
	 * @return
	 */
	IPage<SysReportCountDetailVo> getDrugPharmacyDispensing(@Param("page") Page page,@Param("dto") SysReportCountDto dto);

	/**
	 * 药房入库明细
	 *
	 * @param page
	 * @param dto
	 * @return
	 */
	IPage<SysReportCountDetailVo> getDrugPharmacyIn(@Param("page") Page page,@Param("dto") SysReportCountDto dto);

	/**
	 * 药房出库明细
	 *
	 * @param page
	 * @param dto
	 * @return
	 */
	IPage<SysReportCountDetailVo> getDrugPharmacyOut(@Param("page") Page page,@Param("dto") SysReportCountDto dto);

	/**
	 * 药房入库记录
	 *
	 * @param page page对象
	 * @param dto 条件
	 * @return 入库记录集合
	 */
	IPage<SysReportCountDetailVo> getDrugPharmacyInDetail(@Param("page") Page page,@Param("dto") SysReportCountDto dto);

	/**
	 * 药房出库记录
	 *
	 * @param page page对象
	 * @param dto 条件
	 * @return 出库记录集合
	 */
	IPage<SysReportCountDetailVo> getDrugPharmacyOutDetail(@Param("page") Page page, @Param("dto") SysReportCountDto dto);

    /**
     * 材料盈亏表
     * @param sysReportCountDto 查询条件
     * @return 数据集合
     */
    IPage<MSInventoryVo> getMaterialPSInventory(@Param("page") Page page,@Param("dto") SysReportCountDto sysReportCountDto);

	/**
	 * 药品盘点表
	 * @param page
	 * @param sysReportCountDto
	 * @return
	 */
	IPage<PSInventoryVo> getDrugPSInventory(@Param("dto") Page page,@Param("dto") SysReportCountDto sysReportCountDto);

    /**
     * 查询门诊发药流水记录
     * @param dto 条件
     * @return 数据集合
     */
    IPage<SysOutPatientGiveDrugDetailVo> outPatientGiveDrugDetail(@Param("dto") Page<SysOutPatientGiveDrugDetailVo> page,@Param("dto") SysReportCountDto dto);
    /**
     * 查询门诊发药流水记录
     * @param dto 条件
     * @return 数据集合
     */
    IPage<SysOutPatientGiveDrugDetailVo> outPatientGiveDrugDetailExport(@Param("dto") Page page,@Param("dto") SysReportCountDto dto);

	/**
	 * 处方明细报表查询
	 * @param dto 条件
	 * @return 数据集合
	 */
    IPage<OutPrescriptionReportVo> prescriptionDetail(@Param("dto") Page<OutPrescriptionReportVo> page, @Param("dto") SysReportCountDto dto);
    /**
     * Unpaged export of the prescription details; only the dto is bound, so there is no page
     * limit.
     */
    List<SysPrescriptionDetailVo> prescriptionDetailExport(@Param("dto") SysReportCountDto dto);

	/**
	 * Paged drug sales listing; drugSaleCount takes the same dto and returns one totals row for
	 * it.
	 */
	IPage<SysReportDrugSaleVo> drugSale(@Param("page") Page page,@Param("dto") SysReportCountDto dto);

	/**
	 * 销售合计
	 * @param dto
	 * @return
	 */
	SysReportDrugSaleVo drugSaleCount(@Param("dto") SysReportCountDto dto);
}
