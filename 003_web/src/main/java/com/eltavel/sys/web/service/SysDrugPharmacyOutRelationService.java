package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.outRelation.SysDrugPharmacyOutRelationDto;
import com.eltavel.sys.api.dto.outRelation.SysDrugPharmacyOutRelationSaveDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutRelationVo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 出库关联表(SysDrugPharmacyOutRelation)表服务接口
 *
 */
public interface SysDrugPharmacyOutRelationService {

    /**
     * 新增出库关联
     *
     * @param sysDrugPharmacyOutRelationSaveDto 新增的内容
     */
    List<SysDrugPharmacyOutRelationVo> sysDrugPharmacyOutRelationSave(List<SysDrugPharmacyOutRelationSaveDto> sysDrugPharmacyOutRelationSaveDto);


    /**
     * 查询出库关联
     *
     * @param page                     查询条件
     * @param sysDrugPharmacyOutRelationDto 查询的参数
     */
    IPage<SysDrugPharmacyOutRelationVo> sysDrugPharmacyOutRelationSelect(Page page, SysDrugPharmacyOutRelationDto sysDrugPharmacyOutRelationDto);


    /**
     * 删除出库关联
     *
     * @param sysEasyEntity 需要删除的数据
     */
    void sysDrugPharmacyOutRelationDelete(SysEasyEntity sysEasyEntity);

    /**
     * 导出接口
     *
     * @param httpServletResponse 请求返回体
     * @param page  分页
     * @param sysDrugCommDto  药房实体Dto
     */
    void sysDrugPharmacyOutRelationExport(HttpServletResponse httpServletResponse, Page page, SysDrugPharmacyOutRelationDto sysDrugCommDto);

    /**
     * 柜子处方单数据
     *
     * @param sysDrugPharmacyOutRelationDto
     */
    ResponseData prescriptionOrderSelect(SysDrugPharmacyOutRelationDto sysDrugPharmacyOutRelationDto);
}
