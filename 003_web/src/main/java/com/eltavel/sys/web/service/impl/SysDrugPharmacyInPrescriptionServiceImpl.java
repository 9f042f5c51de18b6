/*
 * Maintains SysDrugPharmacyInPrescription records by converting incoming DTOs to entities or
 * passing them straight to one injected mapper, which does all the database work. Update and batch
 * save pass the affected-row count to ExceptionUtils.createException with the matching SysDrugEnum
 * error code, while single save and delete do not read the mapper's result. No method here is
 * transactional, and no state is kept between calls beyond the injected mapper.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionUpdateDto;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyInPrescriptionEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyInPrescriptionVo;
import com.eltavel.sys.data.repository.SysDrugPharmacyInPrescriptionMapper;
import com.eltavel.sys.web.service.SysDrugPharmacyInPrescriptionService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 虚拟药房执行入参规则
 *
 */
@Service
public class SysDrugPharmacyInPrescriptionServiceImpl implements SysDrugPharmacyInPrescriptionService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugPharmacyInPrescriptionServiceImpl.class);

    @Resource
    private SysDrugPharmacyInPrescriptionMapper sysDrugPharmacyInPrescriptionMapper;

    /**
     * 新增虚拟药房执行入参规则
     */
    @Override
    public void sysDrugPharmacyInPrescriptionSave(SysDrugPharmacyInPrescriptionSaveDto dto) {
        // BeanUtil.copy builds a new entity from the DTO's matching properties, and the generic
        // MyBatis-Plus insert then writes it; the row count it returns is not checked.
        SysDrugPharmacyInPrescriptionEntity entity = BeanUtil.copy(dto,SysDrugPharmacyInPrescriptionEntity.class);
        sysDrugPharmacyInPrescriptionMapper.insert(entity);
    }

    /**
     * 查询虚拟药房执行入参规则
     */
    @Override
    public IPage<SysDrugPharmacyInPrescriptionVo> sysDrugPharmacyInPrescriptionSelect(Page page, SysDrugPharmacyInPrescriptionDto dto) {
        // The caller's Page sets the paging here, and the mapper's custom query fills it with view
        // objects.
        IPage<SysDrugPharmacyInPrescriptionVo> list = sysDrugPharmacyInPrescriptionMapper.sysDrugPharmacyInPrescriptionSelect(page,dto);
        return list;
    }

    /**
     * 修改虚拟药房执行入参规则
     */
    @Override
    public void sysDrugPharmacyInPrescriptionUpdate(SysDrugPharmacyInPrescriptionUpdateDto dto) {
        SysDrugPharmacyInPrescriptionEntity entity = BeanUtil.copy(dto,SysDrugPharmacyInPrescriptionEntity.class);
        // The wrapper limits the update to the row whose id and tenantId both equal the DTO's, so
        // a matching id under another tenant changes nothing and the row count stays zero.
        int rows = sysDrugPharmacyInPrescriptionMapper.update(entity, Wrappers.<SysDrugPharmacyInPrescriptionEntity>lambdaUpdate()
                .eq(SysDrugPharmacyInPrescriptionEntity ::getId,dto.getId())
                .eq(SysDrugPharmacyInPrescriptionEntity ::getTenantId,dto.getTenantId()));
        // 更新失败
        ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_PHARMACY_IN_PRESCRIPTION_UPDATE_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_IN_PRESCRIPTION_UPDATE_ERROR.getName());
    }

    /**
     * 删除虚拟药房执行入参规则
     */
    @Override
    public void sysDrugPharmacyInPrescriptionDelete(String[] ids) {
       // The mapper result is not read, so deleting ids that match no row goes unnoticed here.
       sysDrugPharmacyInPrescriptionMapper.sysDrugPharmacyInPrescriptionDelete(ids);
    }

    @Override
    public void sysDrugPharmacyInPrescriptionSaveBatch(List<SysDrugPharmacyInPrescriptionSaveDto> list) {
        // The whole DTO list goes to one custom batch statement, and its total row count is what
        // the failure check below receives.
        int rows = sysDrugPharmacyInPrescriptionMapper.sysDrugPharmacyInPrescriptionSaveBatch(list);
        // 保存失败
        ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_PHARMACY_IN_PRESCRIPTION_INSERT_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_IN_PRESCRIPTION_INSERT_ERROR.getName());
    }
}
