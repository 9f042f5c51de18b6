package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOut.SysDrugPharmacyOutUpdateStatusDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacySimpleVo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 出库主表(SysDrugPharmacyOut)表服务接口
 *
 */
public interface SysDrugPharmacyOutService {
    /**
     * 查询处方出库药品
     */
    IPage<SysDrugPharmacySimpleVo> searchForPresc(Page page,SysDrugPharmacySimpleDto sysDrugPharmacySimpleDto);

    /**
     * 出库主表
     *
     * @param sysDrugPharmacyOutSaveDto 新增的内容
     */
    SysDrugPharmacyOutEntity sysDrugPharmacyOutSave(SysDrugPharmacyOutSaveDto sysDrugPharmacyOutSaveDto);


    /**
     * 查询出库主表
     *
     * @param page                     查询条件
     * @param sysDrugPharmacyOutDto 查询的参数
     */
    IPage<SysDrugPharmacyOutVo> sysDrugPharmacyOutSelect(Page page, SysDrugPharmacyOutDto sysDrugPharmacyOutDto);

    /**
     * 修改出库主表
     *
     * @param sysDrugPharmacyOutUpdateDto 修改的内容
     */
    void sysDrugPharmacyOutUpdate(SysDrugPharmacyOutUpdateDto sysDrugPharmacyOutUpdateDto);

    /**
     * 删除出库主表
     *
     * @param ids 需要删除的数据ID
     */
    void sysDrugPharmacyOutDelete(String[] ids);


    /**
     * 出库审批
     *
     */
    ResponseData sysDrugPharmacyOutConfirm(SysEasyEntity outId,Integer flag);

    /**
     * 医院处方出库查询
     * @param page
     * @param inDto
     */
    IPage<SysDrugPharmacySimpleVo> sysDrugPharmacyOutSearch(Page page,SysDrugPharmacySimpleDto inDto);

    /**
     * 根据id出库详细信息
     * @param easyEntity
     */
    List<SysDrugPharmacySimpleVo>  sysDrugPharmacyOutSearchByIds(SysEasyEntity easyEntity);

    /**
     * 删除出库
     *
     */
    void sysDrugPharmacyOutDeleteByPrescriptionId(SysEasyEntity easyEntity);

    /**
     * 出库退药
     *
     * @param sysEasyEntity 出库单ID
     */
    void sysDrugPharmacyOutBackDrug(String sysEasyEntity,Integer status,SysEasyEntity easyEntity);

    /**
     * 修改出库主表状态
     *
     * @param sysDrugPharmacyOutUpdateStatusDto 修改的内容
     */
    void sysDrugPharmacyOutUpdateStatus(SysDrugPharmacyOutUpdateStatusDto sysDrugPharmacyOutUpdateStatusDto);

    /**
     * 导出接口
     *
     * @param httpServletResponse 请求返回体
     * @param page  分页
     * @param sysDrugCommDto  药房实体Dto
     */
    void sysDrugPharmacyOutExport(HttpServletResponse httpServletResponse, Page page, SysDrugPharmacyOutDto sysDrugCommDto);


    /**
     * 查询处方出库药品
     */
    List<SysDrugPharmacySimpleVo> sysDrugPharmacyOutList(SysDrugPharmacySimpleDto inDto);

    /**
     * 查询处方出库药品
     */
    IPage<SysDrugPharmacySimpleVo> sysDrugPharmacyOutPageList(Page page, SysDrugPharmacySimpleDto inDto);

    /**
     * 数量不能大于结存
     * @param inDto
     */
    List<SysDrugPharmacySimpleVo> numberSearch(SysDrugPharmacySimpleDto inDto);

    /**
     * 根据ID查询出库单详情
     * @param sysEasyEntity 出库单ID
     */
    SysDrugPharmacyOutVo sysDrugPharmacyOutSelectById(SysEasyEntity sysEasyEntity);
}
