/*
 * Maintains SysDrugPharmacyOutPrescription records through one injected mapper, using
 * BeanUtil.copy to map save and update DTOs to entities. Each write path (single insert, batch
 * insert, update and delete) hands its affected-row count to ExceptionUtils.createException with
 * the matching SysDrugEnum insert, update or delete code. Only the single save runs in a Spring
 * transaction, which rolls back on BusinessException as well as on the default unchecked
 * exceptions. The query ignores the requested page size and returns every matching row.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyOutPrescip.SysDrugPharmacyOutPrescriptionUpdateDto;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyOutPrescriptionEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyOutPrescriptionVo;
import com.eltavel.sys.data.repository.SysDrugPharmacyOutPrescriptionMapper;
import com.eltavel.sys.web.service.SysDrugPharmacyOutPrescriptionService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 出参规则维护
 *
 */
@Service
public class SysDrugPharmacyOutPrescriptionServiceImpl implements SysDrugPharmacyOutPrescriptionService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugPharmacyOutPrescriptionServiceImpl.class);

    @Resource
    private SysDrugPharmacyOutPrescriptionMapper sysDrugPharmacyOutPrescriptionMapper;

    /**
     * 新增出参规则维护
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyOutPrescriptionSave(SysDrugPharmacyOutPrescriptionSaveDto dto) {
        // The DTO is copied into a fresh entity so that the generic MyBatis-Plus insert can write
        // it.
        SysDrugPharmacyOutPrescriptionEntity entity = BeanUtil.copy(dto,SysDrugPharmacyOutPrescriptionEntity.class);
        int rows = sysDrugPharmacyOutPrescriptionMapper.insert(entity);
        // 保存失败
        ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_INSERT_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_INSERT_ERROR.getName());
    }

    @Override
    public void sysDrugPharmacyOutPrescriptionSaveBatch(List<SysDrugPharmacyOutPrescriptionSaveDto> list) {
        // The raw DTO list goes to the mapper's own batch statement without entity conversion, and
        // its row check uses the same insert error code as the single save.
        int rows = sysDrugPharmacyOutPrescriptionMapper.sysDrugPharmacyOutPrescriptionSaveBatch(list);
        // 保存失败
        ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_INSERT_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_INSERT_ERROR.getName());
    }

    /**
     * 查询出参规则维护
     */
    @Override
    public IPage<SysDrugPharmacyOutPrescriptionVo> sysDrugPharmacyOutPrescriptionSelect(Page page, SysDrugPharmacyOutPrescriptionDto dto) {
        // MyBatis-Plus treats a negative page size as no limit, so this returns all rows matching
        // dto whatever size the caller sent; it also changes the caller's Page object.
        page.setSize(-1);
        IPage<SysDrugPharmacyOutPrescriptionVo> list = sysDrugPharmacyOutPrescriptionMapper.sysDrugPharmacyOutPrescriptionSelect(page,dto);
        return list;
    }

    /**
     * 修改出参规则维护
     */
    @Override
    public void sysDrugPharmacyOutPrescriptionUpdate(SysDrugPharmacyOutPrescriptionUpdateDto dto) {
        SysDrugPharmacyOutPrescriptionEntity entity = BeanUtil.copy(dto,SysDrugPharmacyOutPrescriptionEntity.class);
        // Only the row whose id and tenantId both match the DTO is updated; a wrong tenant gives
        // zero rows, and that count reaches the update-error check below.
        int rows = sysDrugPharmacyOutPrescriptionMapper.update(entity, Wrappers.<SysDrugPharmacyOutPrescriptionEntity>lambdaUpdate()
                .eq(SysDrugPharmacyOutPrescriptionEntity ::getId,dto.getId())
                .eq(SysDrugPharmacyOutPrescriptionEntity ::getTenantId,dto.getTenantId()));
        // 更新失败
        ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_UPDATE_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_UPDATE_ERROR.getName());
    }

    /**
     * 删除出参规则维护
     */
    @Override
    public void sysDrugPharmacyOutPrescriptionDelete(String[] ids) {
        // The ids array goes to a custom delete statement, and its row count feeds the
        // delete-error check.
        int rows = sysDrugPharmacyOutPrescriptionMapper.sysDrugPharmacyOutPrescriptionDelete(ids);
        // 删除失败
        ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_DELETE_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_OUT_PRESCRIPTION_DELETE_ERROR.getName());
    }
}
