package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInUpdateShelfNumberDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInUpdateStatusDto;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyInPrescriptionVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyInVo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 入库主表(SysDrugPharmacyIn)表服务接口
 *
 */
public interface SysDrugPharmacyInService {
    /**
     * 入库主表
     *
     * @param sysDrugPharmacyInSaveDto 新增的内容
     */
    void sysDrugPharmacyInSave(SysDrugPharmacyInSaveDto sysDrugPharmacyInSaveDto);


    /**
     * 查询入库主表
     *
     * @param page                     查询条件
     * @param sysDrugPharmacyInDto 查询的参数
     */
    IPage<SysDrugPharmacyInVo> sysDrugPharmacyInSelect(Page page, SysDrugPharmacyInDto sysDrugPharmacyInDto);

    /**
     * 修改入库主表
     *
     * @param sysDrugPharmacyInUpdateDto 修改的内容
     */
    void sysDrugPharmacyInUpdate(SysDrugPharmacyInUpdateDto sysDrugPharmacyInUpdateDto);

    /**
     * 删除入库主表
     *
     * @param ids 需要删除的数据ID
     */
    void sysDrugPharmacyInDelete(String[] ids);

    /**
     * 退货
     *
     */
    void sysDrugPharmacyInBack(SysEasyEntity sysDrugPharmacyInSaveDto,Integer reason);

    /**
     * 入库审批
     *
     */
    void sysDrugPharmacyInConfirm(String sysDrugPharmacyInSaveDto,Integer operState);

    /**
     * 根据入库单id,查询信息
     *
     */
    List<SysDrugPharmacyInPrescriptionVo> sysDrugPharmacyInDetail(String id,Integer flag);

    /**
     * 修改入库主表状态
     *
     * @param sysDrugPharmacyInSaveDto 修改的内容
     */
    void sysDrugPharmacyInUpdateStatus(SysDrugPharmacyInUpdateStatusDto sysDrugPharmacyInSaveDto);


    /**
     * 导出接口
     *
     * @param httpServletResponse 请求返回体
     * @param page  分页
     * @param sysDrugCommDto  药房实体Dto
     */
    void sysDrugPharmacyInExport(HttpServletResponse httpServletResponse, Page page, SysDrugPharmacyInDto sysDrugCommDto);

    /**
     * 修改库位号
     *
     * @param sysDrugPharmacyInSaveDto 修改的内容
     */
    void sysDrugPharmacyInUpdateShelfNumber (SysDrugPharmacyInUpdateShelfNumberDto sysDrugPharmacyInSaveDto);

}
