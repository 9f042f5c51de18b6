/*
 * Service for the pharmacy out-temp records. Save and update map the incoming DTO onto an entity
 * with BeanUtil.copy, run one mapper call, and pass the affected row count to ExceptionUtils with
 * the matching SysDrugEnum code and name. Delete passes its row count the same way. The paged
 * query and updateDelFlag call the injected mapper directly.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp.SysDrugPharmacyOutTempDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp.SysDrugPharmacyOutTempSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutTemp.SysDrugPharmacyOutTempUpdateDto;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.model.drug.SysDrugPharmacyOutTempEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutTempVo;
import com.eltavel.sys.data.repository.SysDrugPharmacyOutTempMapper;
import com.eltavel.sys.web.service.SysDrugPharmacyOutTempService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SysDrugPharmacyOutTempServiceImpl implements SysDrugPharmacyOutTempService {

    /**
     * Passed into each ExceptionUtils.createException call rather than used for logging directly
     * in this class.
     */
    private static final Logger log = LoggerFactory.getLogger(SysDrugPharmacyOutTempServiceImpl.class);
    @Resource
    private SysDrugPharmacyOutTempMapper sysDrugPharmacyOutTempMapper;

    @Override
    public void sysDrugPharmacyOutTempSave(SysDrugPharmacyOutTempSaveDto dto) {
        SysDrugPharmacyOutTempEntity entity = BeanUtil.copy(dto, SysDrugPharmacyOutTempEntity.class);
        // The row count from insert is 1 when the row was written and 0 otherwise, and it is the
        // value checked on the next line.
        int i = sysDrugPharmacyOutTempMapper.insert(entity);
        ExceptionUtils.createException(log,i,SysDrugEnum.SYS_DRUG_PHARMACY_OUT_TEMP_SAVE_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_OUT_TEMP_SAVE_ERROR.getName());
    }

    @Override
    public IPage<SysDrugPharmacyOutTempVo> sysDrugPharmacyOutTempSelect(Page page, SysDrugPharmacyOutTempDto dto) {
        // The Page goes to the custom mapper query unchanged, and its result is returned as is,
        // because the mapper already yields view objects rather than entities.
        IPage<SysDrugPharmacyOutTempVo> list = sysDrugPharmacyOutTempMapper.sysDrugPharmacyOutTempSelect(page,dto);
        return list;
    }

    @Override
    public void sysDrugPharmacyOutTempUpdate(SysDrugPharmacyOutTempUpdateDto dto) {
        SysDrugPharmacyOutTempEntity entity = BeanUtil.copy(dto, SysDrugPharmacyOutTempEntity.class);
        // Matches on both id and tenant id, so an id that belongs to another tenant updates
        // nothing and i stays 0.
        int i = sysDrugPharmacyOutTempMapper.update(entity, Wrappers.<SysDrugPharmacyOutTempEntity>lambdaUpdate()
                .eq(SysDrugPharmacyOutTempEntity::getId, dto.getId())
                .eq(SysDrugPharmacyOutTempEntity::getTenantId, dto.getTenantId())
        );
        ExceptionUtils.createException(log,i,SysDrugEnum.SYS_DRUG_PHARMACY_OUT_TEMP_UPDATE_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_OUT_TEMP_UPDATE_ERROR.getName());
    }

    @Override
    public void sysDrugPharmacyOutTempDelete(SysEasyEntity entity) {
        // Removes every id in the list in one mapper call, and i is the total affected; for three
        // ids where one no longer exists, i is 2, and that is the value reaching the check below.
        int i = sysDrugPharmacyOutTempMapper.sysDrugPharmacyOutTempDelete(entity.getIds());
        ExceptionUtils.createException(log,i,SysDrugEnum.SYS_DRUG_PHARMACY_OUT_TEMP_DELETE_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_OUT_TEMP_DELETE_ERROR.getName());
    }

    @Override
    public void updateDelFlag(String drugPharmacyOutId, Integer tenantId) {
        // Unlike the other writes, nothing here checks how many rows changed, so zero matched rows
        // raises no error code.
        sysDrugPharmacyOutTempMapper.updateDelFlag(drugPharmacyOutId,tenantId);
    }

}
