/*
 * Supplier service that turns save and update DTOs into supplier entities, storing three nested
 * licence and permit objects as JSON strings, and then inserts or updates the row. Each write
 * hands its affected-row count to ExceptionUtils.createException with an insert-error or
 * update-error code from SyssupplierEnum. Paging and batch deletion go straight to custom mapper
 * statements.
 */
package com.eltavel.sys.web.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.suppiler.SysSupplierDto;
import com.eltavel.sys.api.dto.suppiler.SysSupplierSaveDto;
import com.eltavel.sys.api.dto.suppiler.SysSupplierUpdateDto;
import com.eltavel.sys.api.enums.SyssupplierEnum;
import com.eltavel.sys.api.model.suppiler.SysSupplierEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.SysSupplierVo;
import com.eltavel.sys.data.repository.SysSupplierMapper;
import com.eltavel.sys.web.service.SysSupplierService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SysSupplierServiceImpl implements SysSupplierService {

    @Resource
    private SysSupplierMapper sysSupplierMapper;

    /**
     * 保存供应商基础信息
     * @param dto
     */
    @Override
    public void sysSupplierSave(SysSupplierSaveDto dto) {
        SysSupplierEntity entity = BeanUtil.copy(dto, SysSupplierEntity.class);
        entity.setId(UUIDUtils.getAllLetterRandom(6));
        // Each attachment is serialized only when present, so a null one stays as the copy left it
        // instead of being stored as the JSON text null.
        if (null != dto.getBusinessLicense()){
            entity.setBusinessLicense(JSON.toJSONString(dto.getBusinessLicense()));
        }
        if (null != dto.getMedicalDeviceRegistration()){
            entity.setMedicalDeviceRegistration(JSON.toJSONString(dto.getMedicalDeviceRegistration()));
        }
        if (null != dto.getOperatePermit()){
            entity.setOperatePermit(JSON.toJSONString(dto.getOperatePermit()));
        }
        entity.setId(UUIDUtils.getRandom(6,false));
        // The row count from insert is checked right after, using the insert-error code.
        int rows = sysSupplierMapper.insert(entity);
        ExceptionUtils.createException(log,rows, SyssupplierEnum.SYS_SUPPLIER_INSERT_ERROR.getCode(),SyssupplierEnum.SYS_SUPPLIER_INSERT_ERROR.getName());
    }

    /**
     * 查询供应商基础信息(分页)
     * @param page
     * @return
     */
    @Override
    public IPage<SysSupplierVo> sysSupplierSelect(Page page, SysSupplierDto dto) {
        // The caller supplies the Page, and the mapper's custom select applies the DTO filters and
        // fills it.
        IPage<SysSupplierVo> list = sysSupplierMapper.sysSupplierSelect(page,dto);
        return list;
    }

    /**
     *  更新供应商基础信息
     * @param dto
     */
    @Override
    public void sysSupplierUpdate(SysSupplierUpdateDto dto) {
        SysSupplierEntity entity = BeanUtil.copy(dto, SysSupplierEntity.class);
        // Uses the same JSON conversion as save, so stored attachments keep one format across
        // create and update.
        if (null != dto.getBusinessLicense()){
            entity.setBusinessLicense(JSON.toJSONString(dto.getBusinessLicense()));
        }
        if (null != dto.getMedicalDeviceRegistration()){
            entity.setMedicalDeviceRegistration(JSON.toJSONString(dto.getMedicalDeviceRegistration()));
        }
        if (null != dto.getOperatePermit()){
            entity.setOperatePermit(JSON.toJSONString(dto.getOperatePermit()));
        }
        
        // The row is matched by the DTO's id through the wrapper. Under MyBatis-Plus's default
        // not-null field strategy, fields left null in the DTO leave their columns unchanged.
        int rows = sysSupplierMapper.update(entity, Wrappers.<SysSupplierEntity>lambdaQuery()
                .eq(SysSupplierEntity::getId,dto.getId()));
        ExceptionUtils.createException(log,rows,SyssupplierEnum.SYS_SUPPLIER_UPDATE_ERROR.getCode(),SyssupplierEnum.SYS_SUPPLIER_UPDATE_ERROR.getName());
    }

    @Override
    public void sysSupplierDelete(String[] ids) {
        // All ids go to one mapper statement, and no row-count check follows.
        sysSupplierMapper.sysSupplierDelete(ids);
    }
}
