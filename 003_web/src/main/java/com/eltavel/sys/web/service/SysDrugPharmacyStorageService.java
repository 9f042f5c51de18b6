/*
 * Declares the service contract for pharmacy storage locations: add, paged query, update, delete
 * by an array of id strings, and an unpaged list for one pharmacy. lockAndUnLock reuses the update
 * DTO, so lock state is changed through the same payload type as an ordinary edit.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyStorage.SysDrugPharmacyStorageDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyStorage.SysDrugPharmacyStorageSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyStorage.SysDrugPharmacyStorageUpdateDto;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyStorageVo;

import java.util.List;

/**
 * 药房库位号(SysDrugPharmacyStorage)表服务接口
 *
 */
public interface SysDrugPharmacyStorageService {
    /**
     * 新增药房库位号
     * @param sysDrugPharmacyStorageSaveDto 新增的内容
     */
    void sysDrugPharmacyStorageSave(SysDrugPharmacyStorageSaveDto sysDrugPharmacyStorageSaveDto);


    /**
     * 查询药房库位号
     *
     * @param page                     查询条件
     * @param sysDrugPharmacyStorageDto 查询的参数
     */
    IPage<SysDrugPharmacyStorageVo> sysDrugPharmacyStorageSelect(Page page, SysDrugPharmacyStorageDto sysDrugPharmacyStorageDto);

    /**
     * 修改药房库位号
     * @param sysDrugPharmacyStorageUpdateDto 修改的内容
     */
    void sysDrugPharmacyStorageUpdate(SysDrugPharmacyStorageUpdateDto sysDrugPharmacyStorageUpdateDto);

    /**
     * 删除药房库位号
     *
     * @param ids 需要删除的数据ID
     */
    void sysDrugPharmacyStorageDelete(String[] ids);


    /**
     * Unpaged sibling of sysDrugPharmacyStorageSelect. It takes only an Integer pharmacy id and
     * returns a List, with no Page argument to bound its size.
     */
    List<SysDrugPharmacyStorageVo> sysDrugPharmacyStorageList(Integer pharmacyId);

    /**
     * 锁定 解锁
     *
     * @param sysDrugPharmacyStorageSaveDto 修改的内容
     */
    void lockAndUnLock(SysDrugPharmacyStorageUpdateDto sysDrugPharmacyStorageSaveDto);
}
