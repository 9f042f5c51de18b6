package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drugStorage.SysDrugStorageDto;
import com.eltavel.sys.api.dto.drugStorage.SysDrugStorageSaveDto;
import com.eltavel.sys.api.dto.drugStorage.SysDrugStorageUpdateDto;
import com.eltavel.sys.api.vo.drug.SysDrugStorageVo;

/**
 * 药品出入库单
 */
public interface SysDrugStorageService {

    /**
     * 出入库保存单
     *
     * @param storageSaveDto
     */
    void sysDrugStorageSave(SysDrugStorageSaveDto storageSaveDto);

    /**
     * 查询出入库单
     *
     * @param page
     * @param storageDto
     * @return
     */
    IPage<SysDrugStorageVo> sysDrugStorageSelect(Page page, SysDrugStorageDto storageDto);

    /**
     * 修改出入库单
     *
     * @param storageUpdateDto
     */
    void sysDrugStorageUpdate(SysDrugStorageUpdateDto storageUpdateDto);

    /**
     * 批量删除出入库单
     *
     * @param ids
     */
    void sysDrugStorageDelete(Integer[] ids);
}
