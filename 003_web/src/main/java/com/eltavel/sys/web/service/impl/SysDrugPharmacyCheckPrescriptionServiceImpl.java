/*
 * Service for pharmacy stock-check prescription rows that maps incoming DTOs onto the entity and
 * hands them to one mapper. Save and update copy the DTO with BeanUtil first. Update is limited to
 * the DTO's id and tenant and passes its row count to ExceptionUtils with the matching SysDrugEnum
 * error, while save and delete check no result. Paged selection and delete by id array go through
 * the mapper's own statements.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionUpdateDto;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyCheckPrescriptionEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyCheckPrescriptionVo;
import com.eltavel.sys.data.repository.SysDrugPharmacyCheckPrescriptionMapper;
import com.eltavel.sys.web.service.SysDrugPharmacyCheckPrescriptionService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description 药房盘点处方Service实现类
 */
@Service
public class SysDrugPharmacyCheckPrescriptionServiceImpl implements SysDrugPharmacyCheckPrescriptionService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugPharmacyCheckPrescriptionServiceImpl.class);

    @Resource
    private SysDrugPharmacyCheckPrescriptionMapper sysDrugPharmacyCheckPrescriptionMapper;

    /**
     * @Description 保存药房盘点处方
     * @param dto
     */
    @Override
    public void sysDrugPharmacyCheckPrescriptionSave(SysDrugPharmacyCheckPrescriptionSaveDto dto) {
        // Whatever the DTO carries is inserted as it is, and the returned row count is not
        // checked, unlike in update.
        SysDrugPharmacyCheckPrescriptionEntity entity = BeanUtil.copy(dto,SysDrugPharmacyCheckPrescriptionEntity.class);
        sysDrugPharmacyCheckPrescriptionMapper.insert(entity);
    }

    /**
     * @Description 查询药房盘点处方
     * @param page
     * @param dto
     * @return
     */
    @Override
    public IPage<SysDrugPharmacyCheckPrescriptionVo> sysDrugPharmacyCheckPrescriptionSelect(Page page, SysDrugPharmacyCheckPrescriptionDto dto) {
        // Filtering and paging happen entirely in the mapper's statement, and the result is
        // returned unchanged.
        IPage<SysDrugPharmacyCheckPrescriptionVo> list = sysDrugPharmacyCheckPrescriptionMapper.sysDrugPharmacyCheckPrescriptionSelect(page, dto);
        return list;
    }

    /**
     * @Description 修改药房盘点处方
     * @param dto
     */
    @Override
    public void sysDrugPharmacyCheckPrescriptionUpdate(SysDrugPharmacyCheckPrescriptionUpdateDto dto) {
        SysDrugPharmacyCheckPrescriptionEntity entity = BeanUtil.copy(dto,SysDrugPharmacyCheckPrescriptionEntity.class);
        LambdaUpdateWrapper<SysDrugPharmacyCheckPrescriptionEntity> uw = Wrappers.lambdaUpdate();
        uw.eq(SysDrugPharmacyCheckPrescriptionEntity::getId,dto.getId());
        // Matching on tenant as well as id keeps the update from touching another tenant's row
        // with the same id.
        uw.eq(SysDrugPharmacyCheckPrescriptionEntity::getTenantId,dto.getTenantId());
        int rows = sysDrugPharmacyCheckPrescriptionMapper.update(entity,uw);
        // The affected-row count goes to ExceptionUtils with the update-error code and name from
        // SysDrugEnum.
        ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_PRESCRIPTION_UPDATE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_PRESCRIPTION_UPDATE_ERROR.getName());
    }

    /**
     * @Description 删除药房盘点处方
     * @param ids
     */
    @Override
    public void sysDrugPharmacyCheckPrescriptionDelete(String[] ids) {
        // The ids array goes to the mapper unchecked, so handling of null or empty input is left
        // to its statement.
        sysDrugPharmacyCheckPrescriptionMapper.sysDrugPharmacyCheckPrescriptionDelete(ids);
    }
}
