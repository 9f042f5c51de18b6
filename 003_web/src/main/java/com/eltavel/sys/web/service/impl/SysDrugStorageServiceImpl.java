/*
 * A CRUD service for drug storage records. Save and update copy their DTO onto
 * SysDrugStorageEntity through BeanUtil and call insert or updateById. Delete sends an id array to
 * a custom mapper statement, and select returns the mapper's page as it is. Each write passes its
 * affected-row count to ExceptionUtils.createException with the storage insert-error code and
 * name.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drugStorage.SysDrugStorageDto;
import com.eltavel.sys.api.dto.drugStorage.SysDrugStorageSaveDto;
import com.eltavel.sys.api.dto.drugStorage.SysDrugStorageUpdateDto;
import com.eltavel.sys.api.enums.SysDrugStorageEnum;
import com.eltavel.sys.api.model.drug.inventory.SysDrugStorageEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.drug.SysDrugStorageVo;
import com.eltavel.sys.data.repository.SysDrugStorageMapper;
import com.eltavel.sys.web.service.SysDrugStorageService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SysDrugStorageServiceImpl implements SysDrugStorageService {


    private static final Logger log = LoggerFactory.getLogger(SysDrugStorageServiceImpl.class);

    @Resource
    private SysDrugStorageMapper sysDrugStorageMapper;


    /**
     * Unlike the pharmacy storage save, this sets no id and runs no name check, so the entity is
     * inserted with whatever id the DTO copy gave it.
     */
    @Override
    public void sysDrugStorageSave(SysDrugStorageSaveDto sysDrugStorageSaveDto) {

        SysDrugStorageEntity sysDrugStorageEntity = BeanUtil.copy(sysDrugStorageSaveDto, SysDrugStorageEntity.class);
        int count = sysDrugStorageMapper.insert(sysDrugStorageEntity);

        ExceptionUtils.createException(
                log, count,
                SysDrugStorageEnum.SYS_DRUG_STORAGE_INSERT_ERROR.getCode(),
                SysDrugStorageEnum.SYS_DRUG_STORAGE_INSERT_ERROR.getName()
        );
    }

    /**
     * Filtering and paging are both left to the custom sysDrugStorageSelect statement, and the
     * caller's page sets the limits.
     */
    @Override
    public IPage<SysDrugStorageVo> sysDrugStorageSelect(Page page, SysDrugStorageDto sysDrugStorageDto) {
        IPage<SysDrugStorageVo> voIPage = sysDrugStorageMapper.sysDrugStorageSelect(page, sysDrugStorageDto);

        return voIPage;
    }

    @Override
    public void sysDrugStorageUpdate(SysDrugStorageUpdateDto sysDrugStorageUpdateDto) {

        SysDrugStorageEntity sysDrugStorageEntity = BeanUtil.copy(sysDrugStorageUpdateDto, SysDrugStorageEntity.class);
        // updateById matches the row by the id copied from the DTO.
        int count = sysDrugStorageMapper.updateById(sysDrugStorageEntity);

        ExceptionUtils.createException(
                log, count,
                SysDrugStorageEnum.SYS_DRUG_STORAGE_INSERT_ERROR.getCode(),
                SysDrugStorageEnum.SYS_DRUG_STORAGE_INSERT_ERROR.getName()
        );
    }

    /**
     * Ids are Integer here, where the pharmacy storage service uses String, and count is the
     * combined total for the whole array.
     */
    @Override
    public void sysDrugStorageDelete(Integer[] ids) {
        int count = sysDrugStorageMapper.sysDrugStorageDelete(ids);

        ExceptionUtils.createException(
                log, count,
                SysDrugStorageEnum.SYS_DRUG_STORAGE_INSERT_ERROR.getCode(),
                SysDrugStorageEnum.SYS_DRUG_STORAGE_INSERT_ERROR.getName()
        );
    }
}
