/*
 * Manages pharmacy storage records per tenant: creating them with a per-tenant name check, a paged
 * listing scoped by the caller's user id, updates, batch deletion, a plain tenant list and lock
 * toggling. Each write copies its DTO onto SysDrugPharmacyStorageEntity through BeanUtil and sends
 * it to SysDrugPharmacyStorageMapper, and most writes then pass the affected-row count to
 * ExceptionUtils.createException. Save runs the name check before the insert, so a name clash
 * stops the request before any row is written.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyStorage.SysDrugPharmacyStorageDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyStorage.SysDrugPharmacyStorageSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyStorage.SysDrugPharmacyStorageUpdateDto;
import com.eltavel.sys.api.enums.SysDrugStorageEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyStorageEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyStorageVo;
import com.eltavel.sys.data.repository.SysDrugPharmacyStorageMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyStorageService;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysDrugPharmacyStorageServiceImpl implements SysDrugPharmacyStorageService {


    /**
     * Passed to every ExceptionUtils.createException call, so failures are logged under this
     * class.
     */
    private static final Logger log = LoggerFactory.getLogger(SysDrugPharmacyStorageServiceImpl.class);

    @Resource
    private SysDrugPharmacyStorageMapper sysDrugPharmacyStorageMapper;

    /**
     * Supplies the current user id, which picks between the unscoped and the scoped page query.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * The transaction rolls back on BusinessException as well as on Spring's default unchecked
     * exceptions, so a failure raised after the insert undoes it.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyStorageSave(SysDrugPharmacyStorageSaveDto sysDrugPharmacyStorageSaveDto) {
        //名称不允许重复
        checkDrugPharmacyStorageName(sysDrugPharmacyStorageSaveDto.getName(),sysDrugPharmacyStorageSaveDto.getTenantId());

        // The copy brings over the DTO's fields, and the next line then overwrites the id, so any
        // id sent in the DTO is ignored for new rows.
        SysDrugPharmacyStorageEntity sysDrugPharmacyStorageEntity = BeanUtil.copy(sysDrugPharmacyStorageSaveDto, SysDrugPharmacyStorageEntity.class);
        sysDrugPharmacyStorageEntity.setId(UUIDUtils.getRandom(5, true));
        // A successful single-row insert returns 1, and this count goes to createException
        // together with the insert-error code and name.
        int count = sysDrugPharmacyStorageMapper.insert(sysDrugPharmacyStorageEntity);

        ExceptionUtils.createException(
                log, count,
                SysDrugStorageEnum.SYS_DRUG_PHARMACY_STORAGE_INSERT_ERROR.getCode(),
                SysDrugStorageEnum.SYS_DRUG_PHARMACY_STORAGE_INSERT_ERROR.getName()
        );
    }

    /**
     * commonRequest.getUserId() must not be null because toString is called on it directly. For
     * example, user id 1 becomes "1" and takes the unscoped query, while 17 becomes "17" and takes
     * the scoped one.
     */
    @Override
    public IPage<SysDrugPharmacyStorageVo> sysDrugPharmacyStorageSelect(Page page, SysDrugPharmacyStorageDto sysDrugPharmacyStorageDto) {
        //判断是否是管理员  是 查看所有 不是 查看当前医疗机构下的
        if("1".equals(commonRequest.getUserId().toString())){
            return sysDrugPharmacyStorageMapper.sysDrugPharmacyStorageSelectNormal(page, sysDrugPharmacyStorageDto);
        }else {
            IPage<SysDrugPharmacyStorageVo> voIPage = sysDrugPharmacyStorageMapper.sysDrugPharmacyStorageSelect(page, sysDrugPharmacyStorageDto);
            // If the scoped query returns no records on this page, the empty scoped page is
            // returned as is.
            if(CollectionUtils.isEmpty(voIPage.getRecords())){
                return voIPage;
            }else {
                return voIPage;
            }
        }
    }

    /**
     * No name check runs here, and the mapper matches the row by the id copied from the DTO.
     */
    @Override
    public void sysDrugPharmacyStorageUpdate(SysDrugPharmacyStorageUpdateDto sysDrugPharmacyStorageUpdateDto) {

        SysDrugPharmacyStorageEntity sysDrugPharmacyStorageEntity = BeanUtil.copy(sysDrugPharmacyStorageUpdateDto, SysDrugPharmacyStorageEntity.class);
        int count = sysDrugPharmacyStorageMapper.updateById(sysDrugPharmacyStorageEntity);

        ExceptionUtils.createException(
                log, count,
                SysDrugStorageEnum.SYS_DRUG_PHARMACY_STORAGE_INSERT_ERROR.getCode(),
                SysDrugStorageEnum.SYS_DRUG_PHARMACY_STORAGE_INSERT_ERROR.getName()
        );
    }

    /**
     * All ids go in one mapper call, so count is the total number of rows affected across the
     * whole array, not a result for each id.
     */
    @Override
    public void sysDrugPharmacyStorageDelete(String[] ids) {
        int count = sysDrugPharmacyStorageMapper.sysDrugPharmacyStorageDelete(ids);

        ExceptionUtils.createException(
                log, count,
                SysDrugStorageEnum.SYS_DRUG_PHARMACY_STORAGE_INSERT_ERROR.getCode(),
                SysDrugStorageEnum.SYS_DRUG_PHARMACY_STORAGE_INSERT_ERROR.getName()
        );
    }

    /**
     * The tenant is the only filter, with no paging and no user-id scoping.
     */
    @Override
    public List<SysDrugPharmacyStorageVo> sysDrugPharmacyStorageList(Integer tenant) {
        List<SysDrugPharmacyStorageVo> list = sysDrugPharmacyStorageMapper.selectByTenantId(tenant);
        return list;
    }

    /**
     * 锁定解锁
     * @param sysDrugPharmacyStorageUpdateDto
     */
    @Override
    public void lockAndUnLock(SysDrugPharmacyStorageUpdateDto sysDrugPharmacyStorageUpdateDto) {
        // Uses the same DTO and updateById path as the update method, so which fields change
        // depends on what the caller sets.
        SysDrugPharmacyStorageEntity sysDrugPharmacyStorageEntity = BeanUtil.copy(sysDrugPharmacyStorageUpdateDto, SysDrugPharmacyStorageEntity.class);
        sysDrugPharmacyStorageMapper.updateById(sysDrugPharmacyStorageEntity);
    }

    /**
     * 名称不允许重复
     * @param name
     * @param tenantId
     */
    private void checkDrugPharmacyStorageName(String name,Integer tenantId){
        // A row counts only if it matches name, tenantId and a delFlag of "0", so names on rows
        // with any other delFlag are free to reuse. For example, saving "West" for tenant 3 while
        // tenant 3 already has an active "West" row makes createException receive true with the
        // name-exists code. The same name in tenant 4 passes.
        SysDrugPharmacyStorageEntity sysDrugPharmacyStorageEntity = sysDrugPharmacyStorageMapper.selectOne(Wrappers.<SysDrugPharmacyStorageEntity>lambdaQuery().
                eq(SysDrugPharmacyStorageEntity::getName, name).eq(SysDrugPharmacyStorageEntity::getDelFlag, "0")
                .eq(SysDrugPharmacyStorageEntity::getTenantId, tenantId)
        );
        ExceptionUtils.createException(log,
                !Objects.isNull(sysDrugPharmacyStorageEntity),
                SysDrugStorageEnum.SYS_DRUG_PHARMACY_STORAGE_NAME_ALREADY_EXISTS.getCode(),
                SysDrugStorageEnum.SYS_DRUG_PHARMACY_STORAGE_NAME_ALREADY_EXISTS.getName());
    }
}
