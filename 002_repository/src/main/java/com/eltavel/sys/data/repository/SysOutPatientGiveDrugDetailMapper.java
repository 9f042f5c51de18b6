package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.reportCount.SysReportCountDto;
import com.eltavel.sys.api.model.report.SysOutPatientGiveDrugDetailEntity;
import com.eltavel.sys.api.vo.report.OutGiveDrugReportVo;
import com.eltavel.sys.api.vo.report.SysOutPatientGiveDrugDetailVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 发药流水记录 数据处理层
 *
 */
public interface SysOutPatientGiveDrugDetailMapper extends BaseMapper<SysOutPatientGiveDrugDetailEntity> {

	/**
	 * 批量保存 药房门诊发药流水记录
	 *
	 * @param sysOutPatientGiveDrugDetailEntityList 药房门诊发药流水记录
	 * @return 保存结果
	 */
	public int sysOutPatientGiveDrugDetailSaveBatch(List<SysOutPatientGiveDrugDetailVo> sysOutPatientGiveDrugDetailEntityList);

	/**
	 * 查询 药房门诊发药流水记录 列表
	 *
	 * @param page 门诊发药流水记录
	 * @param dto 门诊发药流水记录
	 * @return 结果
	 */
	public IPage<OutGiveDrugReportVo> sysOutPatientGiveDrugDetailSelect(@Param("page") Page<SysOutPatientGiveDrugDetailVo> page,@Param("dto") SysReportCountDto dto);

	/**
	 * 修改 药房门诊发药流水记录
	 *
	 * @param sysOutPatientGiveDrugDetailEntity 药房门诊发药流水记录
	 * @return 结果
	 */
	public int sysOutPatientGiveDrugDetailUpdate(SysOutPatientGiveDrugDetailEntity sysOutPatientGiveDrugDetailEntity);

	/**
	 * 删除 药房门诊发药流水记录
	 *
	 * @param sysOutPatientGiveDrugDetailEntity 药房门诊发药流水记录
	 * @return 结果
	 */
	public int sysOutPatientGiveDrugDetailDelete(SysOutPatientGiveDrugDetailEntity sysOutPatientGiveDrugDetailEntity);

}
