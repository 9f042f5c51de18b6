/*
 * Writes, reads and removes outbound prescription detail records through one mapper, turning DTOs
 * into entities with BeanUtil.copy before single-row writes. Each write method passes the mapper's
 * affected-row count, this class's logger and a code and name from SysMaterialInventoryEnum to
 * ExceptionUtils.createException. The select hands the mapper's result back unchanged. The
 * injected mapper and the logger are the only shared state, so the methods can be called in any
 * order.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionDto;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionUpdateDto;
import com.eltavel.sys.api.enums.SysMaterialInventoryEnum;
import com.eltavel.sys.api.model.material.SysMaterialInventoryOutPrescriptionEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryOutPrescriptionVo;
import com.eltavel.sys.data.repository.SysMaterialInventoryOutPrescriptionMapper;
import com.eltavel.sys.web.service.SysMaterialInventoryOutPrescriptionService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 处方出库单详情Service业务层处理
 */
@Service
public class SysMaterialInventoryOutPrescriptionServiceImpl implements SysMaterialInventoryOutPrescriptionService {

    /**
     * Every write method below passes this logger to ExceptionUtils.createException rather than
     * logging directly.
     */
    private static final Logger log = LoggerFactory.getLogger(SysMaterialInventoryOutPrescriptionServiceImpl.class);

    @Resource
    private SysMaterialInventoryOutPrescriptionMapper sysMaterialInventoryOutPrescriptionMapper;

    @Override
    public void sysMaterialInventoryOutPrescriptionSave(SysMaterialInventoryOutPrescriptionSaveDto dto) {
        // Copies matching properties from the DTO into a new entity before the id is assigned.
        SysMaterialInventoryOutPrescriptionEntity entity = BeanUtil.copy(dto, SysMaterialInventoryOutPrescriptionEntity.class);
        // A new id from UUIDUtils.getRandom replaces any id the copy brought over, so callers
        // cannot choose the id of a single insert.
        entity.setId(UUIDUtils.getRandom(6, true));
        // insert returns the affected-row count, which the next line passes on; one written row
        // gives 1.
        int rows = sysMaterialInventoryOutPrescriptionMapper.insert(entity);
        ExceptionUtils.createException(log, rows, SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_INSERT_ERROR.getCode(), SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_INSERT_ERROR.getName());
    }

    @Override
    public void sysMaterialInventoryOutPrescriptionSaveBatch(List<SysMaterialInventoryOutPrescriptionSaveDto> dto) {
        // The whole list goes to one custom mapper statement, and no id is generated here as it is
        // in the single save. The count passed on covers the rows that statement inserted.
        int rows = sysMaterialInventoryOutPrescriptionMapper.sysMaterialInventoryOutPrescriptionSaveBatch(dto);
        ExceptionUtils.createException(log, rows, SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_INSERT_ERROR.getCode(), SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_INSERT_ERROR.getName());
    }

    @Override
    public List<SysMaterialInventoryOutPrescriptionVo> sysMaterialInventoryOutPrescriptionSelect(SysMaterialInventoryOutPrescriptionDto dto) {
        // All filtering comes from the mapper's query built from the DTO fields.
        List<SysMaterialInventoryOutPrescriptionVo> list = sysMaterialInventoryOutPrescriptionMapper.sysMaterialInventoryOutPrescriptionSelect(dto);
        return list;
    }

    @Override
    public void sysMaterialInventoryOutPrescriptionUpdate(SysMaterialInventoryOutPrescriptionUpdateDto dto) {
        // Copies the update DTO into an entity that supplies the values to write.
        SysMaterialInventoryOutPrescriptionEntity entity = BeanUtil.copy(dto, SysMaterialInventoryOutPrescriptionEntity.class);
        // The where clause limits the update to the row with this id and tenantId that still has
        // delFlag "0". A row owned by another tenant, or with any other delFlag, gives 0 affected
        // rows.
        int rows = sysMaterialInventoryOutPrescriptionMapper.update(entity, Wrappers.<SysMaterialInventoryOutPrescriptionEntity>lambdaUpdate()
                .eq(SysMaterialInventoryOutPrescriptionEntity::getDelFlag, "0")
                .eq(SysMaterialInventoryOutPrescriptionEntity::getId, dto.getId())
                .eq(SysMaterialInventoryOutPrescriptionEntity::getTenantId, dto.getTenantId()));
        // A count of 0 here means that no row matched the id, tenant and delFlag conditions above.
        ExceptionUtils.createException(log, rows, SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_UPDATE_ERROR.getCode(), SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_UPDATE_ERROR.getName());
    }

    @Override
    public void sysMaterialInventoryOutPrescriptionDelete(String[] ids) {
        // All ids go to one custom mapper statement; the count passed on is the number of rows
        // that statement changed.
        int rows = sysMaterialInventoryOutPrescriptionMapper.sysMaterialInventoryOutPrescriptionDelete(ids);
        ExceptionUtils.createException(log, rows, SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_UPDATE_ERROR.getCode(), SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_UPDATE_ERROR.getName());
    }


}
