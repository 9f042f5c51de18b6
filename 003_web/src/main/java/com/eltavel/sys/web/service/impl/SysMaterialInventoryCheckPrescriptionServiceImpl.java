/*
 * Creates, pages, updates and deletes material inventory check slips through a dedicated mapper.
 * After each write, the number of affected rows is passed to ExceptionUtils.createException
 * together with the code and name of that operation's SysMaterialInventoryEnum constant. Reads go
 * straight through to a custom mapper query.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionDto;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionUpdateDto;
import com.eltavel.sys.api.enums.SysMaterialInventoryEnum;
import com.eltavel.sys.api.model.material.SysMaterialInventoryCheckPrescriptionEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryCheckPrescriptionVo;
import com.eltavel.sys.data.repository.SysMaterialInventoryCheckPrescriptionMapper;
import com.eltavel.sys.web.service.SysMaterialInventoryCheckPrescriptionService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SysMaterialInventoryCheckPrescriptionServiceImpl implements SysMaterialInventoryCheckPrescriptionService {

    private static final Logger log = LoggerFactory.getLogger(SysMaterialInventoryCheckPrescriptionServiceImpl.class);

    @Resource
    private SysMaterialInventoryCheckPrescriptionMapper sysMaterialInventoryCheckPrescriptionMapper;

    @Override
    public void sysMaterialInventoryCheckPrescriptionSave(SysMaterialInventoryCheckPrescriptionSaveDto dto) { //新增盘点单
        // The DTO is copied into a new entity, and the entity's id is then replaced with a value
        // from UUIDUtils.getRandom(6, true).
        SysMaterialInventoryCheckPrescriptionEntity entity = BeanUtil.copy(dto, SysMaterialInventoryCheckPrescriptionEntity.class);
        entity.setId(UUIDUtils.getRandom(6, true));
        int rows = sysMaterialInventoryCheckPrescriptionMapper.sysMaterialInventoryCheckPrescriptionSave(entity);
        ExceptionUtils.createException(log,rows,SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_CHECK_PRESCRIPTION_INSERT_ERROR.getCode(),SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_CHECK_PRESCRIPTION_INSERT_ERROR.getName());
    }

    @Override
    public IPage<SysMaterialInventoryCheckPrescriptionVo> sysMaterialInventoryCheckPrescriptionSelect(Page page, SysMaterialInventoryCheckPrescriptionDto dto) {  //查询盘点单

        // Paging and filtering are done entirely by the mapper's custom query, using the given
        // Page and DTO.
        IPage<SysMaterialInventoryCheckPrescriptionVo> list =  sysMaterialInventoryCheckPrescriptionMapper.sysMaterialInventoryCheckPrescriptionSelect(page,dto);
        return list;
    }

    @Override
    public void sysMaterialInventoryCheckPrescriptionUpdate(SysMaterialInventoryCheckPrescriptionUpdateDto dto) {
        SysMaterialInventoryCheckPrescriptionEntity entity = BeanUtil.copy(dto,SysMaterialInventoryCheckPrescriptionEntity.class);

        // The update matches both the id and the tenant, so an id that belongs to another tenant
        // updates nothing and yields a row count of 0.
        int rows = sysMaterialInventoryCheckPrescriptionMapper.update(entity, Wrappers.<SysMaterialInventoryCheckPrescriptionEntity>lambdaUpdate().eq(SysMaterialInventoryCheckPrescriptionEntity::getId, dto.getId()).eq(SysMaterialInventoryCheckPrescriptionEntity::getTenantId,dto.getTenantId()));
        ExceptionUtils.createException(log,rows,SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_CHECK_PRESCRIPTION_UPDATE_ERROR.getCode(),SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_CHECK_PRESCRIPTION_UPDATE_ERROR.getName());

    }

    @Override
    public void sysMaterialInventoryCheckPrescriptionDelete(String[] ids) {
        // The ids go to a custom delete statement, and its row count is then reported the same way
        // as for the other writes.
        int rows = sysMaterialInventoryCheckPrescriptionMapper.sysMaterialInventoryCheckPrescriptionDelete(ids);
        ExceptionUtils.createException(log,rows,SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_CHECK_PRESCRIPTION_DELETE_ERROR.getCode(),SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_CHECK_PRESCRIPTION_DELETE_ERROR.getName());
    }
}
