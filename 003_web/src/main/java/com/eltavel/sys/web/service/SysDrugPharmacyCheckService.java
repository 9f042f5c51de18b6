/*
 * Declares the service contract for stock-take detail records. Save and status update return the
 * persisted SysDrugPharmacyCheckEntity. The select and search methods take a MyBatis-Plus Page
 * plus the same SysDrugPharmacyCheckDto filter, but they return pages of different view types:
 * SysDrugPharmacyCheckVo for select and SysDrugPharmacyVo for search. Confirm takes a check id, an
 * Integer status and the pharmacy ids packed into one String, and export writes to the
 * HttpServletResponse instead of returning data.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckUpdateStatusDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyCheckEntity;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyCheckVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 盘点明细表(SysDrugPharmacyCheck)表服务接口
 *
 */
public interface SysDrugPharmacyCheckService {
    /**
     * 新增盘点明细表
     * @param sysDrugPharmacyCheckSaveDto 新增的内容
     */
    SysDrugPharmacyCheckEntity sysDrugPharmacyCheckSave(SysDrugPharmacyCheckSaveDto sysDrugPharmacyCheckSaveDto);


    /**
     * 查询盘点明细表
     *
     * @param page                     查询条件
     * @param sysDrugPharmacyCheckDto 查询的参数
     */
    IPage<SysDrugPharmacyCheckVo> sysDrugPharmacyCheckSelect(Page page, SysDrugPharmacyCheckDto sysDrugPharmacyCheckDto);

    /**
     * 修改盘点明细表
     * @param sysDrugPharmacyCheckUpdateDto 修改的内容
     */
    void sysDrugPharmacyCheckUpdate(SysDrugPharmacyCheckUpdateDto sysDrugPharmacyCheckUpdateDto);

    /**
     * 删除盘点明细表
     *
     */
    void sysDrugPharmacyCheckDelete(String id);

    /**
     * 盘点表查询 (库存表中,包含了所有的药品信息)
     * @param page,drugPharmacyCheckDto
     */
    IPage<SysDrugPharmacyVo> sysDrugPharmacyCheckSearch(Page page, SysDrugPharmacyCheckDto drugPharmacyCheckDto);

    /**
     * 修改药品数量、实际盘点库存
     *
     * @param sysDrugPharmacyCheckUpdateStatusDto
     */
    SysDrugPharmacyCheckEntity sysDrugPharmacyCheckUpdateStatus(SysDrugPharmacyCheckUpdateStatusDto sysDrugPharmacyCheckUpdateStatusDto);

    /**
     *  开启盘点、结束盘点、作废盘点
     * @param checkId 盘点前的盘库Id
     * @param status 盘点状态（0，未盘点，1在盘点） 2 作废
     */
    void sysDrugPharmacyCheckConfirm(String checkId, Integer status,String pharmacyIdList);

    /**
     *  入库/出库盘点状态修改
     * @param id 盘点前的盘库Id
     */
    void sysDrugPharmacyCheckStatus(String id);

    /**
     * 导出接口
     *
     * @param httpServletResponse 请求返回体
     * @param page  分页
     * @param sysDrugCommDto  药房实体Dto
     */
    void sysDrugPharmacyCheckExport(HttpServletResponse httpServletResponse, Page page, SysDrugPharmacyCheckDto sysDrugCommDto);

    /**
     * Takes the uploaded file as a Spring MultipartFile together with a pharmacist phone string.
     * It returns nothing, so any failure of the import has to surface as an exception or a side
     * effect rather than a result.
     */
    void sysDrugPharmacyCheckImport(MultipartFile multipartFile, String pharmacistPhone);

    /**
     * Takes a SysEasyEntity, the same generic carrier that delete, confirm and back-drug methods
     * of the other drug services accept, and returns nothing. Which import it reverts is decided
     * by what the implementation reads from that entity.
     */
    void revokeCheckImport(SysEasyEntity sysEasyEntity);
}
