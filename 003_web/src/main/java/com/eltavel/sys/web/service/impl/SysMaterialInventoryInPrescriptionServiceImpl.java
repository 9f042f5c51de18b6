/*
 * Spring service that saves, batch-saves, lists, updates and deletes prescription inventory-in
 * records through one injected MyBatis-Plus mapper. Single save and update first turn the request
 * DTO into an entity with BeanUtil.copy. Insert, batch insert and update pass the mapper's
 * affected-row count to ExceptionUtils.createException along with the matching error code and
 * name. Select and delete hand their argument straight to custom mapper statements.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionDto;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionUpdateDto;
import com.eltavel.sys.api.enums.SysMaterialInventoryEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.material.SysMaterialInventoryInPrescriptionEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryInPrescriptionVo;
import com.eltavel.sys.data.repository.SysMaterialInventoryInPrescriptionMapper;
import com.eltavel.sys.web.service.SysMaterialInventoryInPrescriptionService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 材料库存表操作
 */
@Service
public class SysMaterialInventoryInPrescriptionServiceImpl implements SysMaterialInventoryInPrescriptionService {

    /**
     * Passed to every ExceptionUtils.createException call, so row-count checks are reported under
     * this class's name.
     */
    private static final Logger log = LoggerFactory.getLogger(SysMaterialInventoryInPrescriptionServiceImpl.class);

    @Resource
    private SysMaterialInventoryInPrescriptionMapper sysMaterialInventoryInPrescriptionMapper;

    @Override
    public void sysMaterialInventoryInPrescriptionSave(SysMaterialInventoryInPrescriptionSaveDto sysMaterialInventoryInPrescriptionSaveDto) {
        SysMaterialInventoryInPrescriptionEntity sysMaterialInventoryInPrescriptionEntity = BeanUtil.copy(sysMaterialInventoryInPrescriptionSaveDto, SysMaterialInventoryInPrescriptionEntity.class);
        // The id is made here, after the copy, so any id that came over from the DTO is replaced.
        sysMaterialInventoryInPrescriptionEntity.setId(UUIDUtils.getRandom(6, true));
        int count = sysMaterialInventoryInPrescriptionMapper.insert(sysMaterialInventoryInPrescriptionEntity);
        // Hands the inserted-row count and the insert-error code and name to the shared checker.
        ExceptionUtils.createException(log, count, SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_PRESCRIPTION_INSERT_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_PRESCRIPTION_INSERT_ERROR.getName());
    }

    /**
     * Spring still rolls back on unchecked exceptions and errors; this also adds
     * BusinessException, so a check failure after the statement undoes the whole batch.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysMaterialInventoryInPrescriptionSaveBatch(List<SysMaterialInventoryInPrescriptionSaveDto> sysMaterialInventoryInPrescriptionSaveDtoList) {
        // The DTO list goes straight to a custom statement, with no entity copy and no id made
        // here, unlike single save.
        int count = sysMaterialInventoryInPrescriptionMapper.sysMaterialInventoryInPrescriptionSaveBatch(sysMaterialInventoryInPrescriptionSaveDtoList);
        ExceptionUtils.createException(log, count, SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_PRESCRIPTION_INSERT_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_PRESCRIPTION_INSERT_ERROR.getName());
    }

    @Override
    public List<SysMaterialInventoryInPrescriptionVo> sysMaterialInventoryInPrescriptionSelect(SysMaterialInventoryInPrescriptionDto sysMaterialInventoryInPrescriptionDto) {
        // The mapper's result is returned as is, with no further filtering or mapping.
        List<SysMaterialInventoryInPrescriptionVo> list = sysMaterialInventoryInPrescriptionMapper.sysMaterialInventoryInPrescriptionSelect(sysMaterialInventoryInPrescriptionDto);
        return list;
    }

    @Override
    public void sysMaterialInventoryInPrescriptionUpdate(SysMaterialInventoryInPrescriptionUpdateDto sysMaterialInventoryInPrescriptionUpdateDto) {
        SysMaterialInventoryInPrescriptionEntity sysMaterialInventoryInPrescriptionEntity = BeanUtil.copy(sysMaterialInventoryInPrescriptionUpdateDto, SysMaterialInventoryInPrescriptionEntity.class);
        // Matches on both id and tenantId, so a row with the same id under another tenant is not
        // changed, and the count is then zero.
        int count = sysMaterialInventoryInPrescriptionMapper.update(sysMaterialInventoryInPrescriptionEntity, Wrappers.<SysMaterialInventoryInPrescriptionEntity>lambdaUpdate()
                .eq(SysMaterialInventoryInPrescriptionEntity::getId, sysMaterialInventoryInPrescriptionUpdateDto.getId())
                .eq(SysMaterialInventoryInPrescriptionEntity::getTenantId, sysMaterialInventoryInPrescriptionUpdateDto.getTenantId()));
        // Uses the update-error code, not the insert one, for the row-count check.
        ExceptionUtils.createException(log, count, SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_PRESCRIPTION_UPDATE_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_PRESCRIPTION_UPDATE_ERROR.getName());
    }

    @Override
    public void sysMaterialInventoryInPrescriptionDelete(SysMaterialInventoryInPrescriptionEntity sysMaterialInventoryInPrescriptionEntity) {
        // No row count is read here, unlike insert and update, so a delete that matches nothing
        // still returns normally from this method.
        sysMaterialInventoryInPrescriptionMapper.sysMaterialInventoryInPrescriptionDelete(sysMaterialInventoryInPrescriptionEntity);
    }

}
