/*
 * Declares the service contract for pharmacy drug records and the reports built on them. Plain
 * CRUD takes save, update and search DTOs or a String id array and returns void. The
 * dual-signature setter and the two DTO-based deletes return ResponseData instead, so their
 * outcome reaches the caller in a response body. The reports come as paged IPage queries that take
 * a Page, an Integer count method paired with each of the two computer reports, and an export that
 * writes straight to the HttpServletResponse.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.SysDrugComputerPurchasePlainDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacySimpleEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugComputerPurchasePlainVo;
import com.eltavel.sys.api.vo.drug.SysDrugEffectiveWarningVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacySimpleVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;

import javax.servlet.http.HttpServletResponse;

/**
 * 简易药品表(SysDrugPharmacySimple)表服务接口
 *
 */
public interface SysDrugPharmacySimpleService {

    /**
     * 新增简易药品表
     *
     * @param sysDrugPharmacySimpleSaveDto 新增的内容
     */
    void sysDrugPharmacySimpleSave(SysDrugPharmacySimpleSaveDto sysDrugPharmacySimpleSaveDto);

    /**
     * 多个药房药品设置双签
     * @param sysDrugPharmacySaveDto
     */
    ResponseData sysDrugPharmacySimpleSaveToDual(SysDrugPharmacySimpleSaveDto sysDrugPharmacySaveDto);


    /**
     * Takes the same save DTO type and returns ResponseData like sysDrugPharmacySimpleSaveToDual,
     * so success or refusal reaches the caller in the response rather than being lost in a void
     * call.
     */
    ResponseData sysDrugPharmacySimpleDelToDual(SysDrugPharmacySimpleSaveDto sysDrugPharmacySaveDto);

    /**
     * Unlike sysDrugPharmacySimpleDelete, which takes a String id array and returns void, this
     * delete takes a whole save DTO and returns ResponseData.
     */
    ResponseData sysDrugPharmacySimpleDel(SysDrugPharmacySimpleSaveDto sysDrugPharmacySaveDto);


    /**
     * 查询简易药品表
     *
     * @param page                        查询条件
     * @param sysDrugPharmacySimpleDto 查询的参数
     */
    IPage<SysDrugPharmacySimpleVo> sysDrugPharmacySimpleSelect(Page page, SysDrugPharmacySimpleDto sysDrugPharmacySimpleDto);

    /**
     * 修改简易药品表
     *
     * @param sysDrugPharmacySimpleUpdateDto 修改的内容
     */
    void sysDrugPharmacySimpleUpdate(SysDrugPharmacySimpleUpdateDto sysDrugPharmacySimpleUpdateDto);

    /**
     * 删除简易药品表
     *
     * @param ids 需要删除的数据ID
     */
    void sysDrugPharmacySimpleDelete(String[] ids);

    /**
     * 修改简易药品表
     *
     * @param entity 修改的内容
     */
    void sysDrugPharmacySimpleUpdateEntity(SysDrugPharmacySimpleEntity entity);

    /**
     * 出入库记录
     *
     * @param page,dto
     */
    IPage<SysDrugPharmacyVo> sysDrugPharmacyInOutDetail(Page page, SysDrugPharmacyDto sysDrugPharmacyDto);

    /**
     * 查询批号
     *
     * @param page,dto
     */
    IPage<SysDrugPharmacyVo> sysDrugPharmacyBatchDetail(Page page, SysDrugPharmacyDto sysDrugPharmacyDto,String keyWords);
    /**
     * 导出接口
     *
     * @param httpServletResponse 请求返回体
     * @param page  分页
     * @param drugPharmacySimpleDto  药房实体Dto
     */
    void sysDrugPharmacySimpleExport(HttpServletResponse httpServletResponse, Page page, SysDrugPharmacySimpleDto drugPharmacySimpleDto);

    /**
     * 成品药品计算所需量
     * @param page
     * @param dto
     */
    IPage<SysDrugComputerPurchasePlainVo> computerPurchasePlain(Page page, SysDrugComputerPurchasePlainDto dto);

    /**
     * 成品药品计算有效期预警量
     * @param page
     * @param dto
     */
    IPage<SysDrugEffectiveWarningVo> computerEffectiveWarning(Page page, SysDrugComputerPurchasePlainDto dto);

    /**
     * Takes the same filter DTO as computerPurchasePlain but no Page, and returns a single Integer
     * total instead of a page of rows. Because the wrapper type can be null, callers unboxing it
     * to int should check first.
     */
    Integer computerPurchasePlainCount(SysDrugComputerPurchasePlainDto dto);

    /**
     * Count companion to computerEffectiveWarning, built the same way: the same DTO, no Page, and
     * one Integer result.
     */
    Integer computerEffectiveWarningCount(SysDrugComputerPurchasePlainDto dto);
}
