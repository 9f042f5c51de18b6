/*
 * Keeps the set of virtual pharmacies linked to a management role. Save replaces the whole set for
 * one relation id, deleting the old links before inserting the new batch inside one transaction.
 * The other methods delegate directly to custom mapper statements and report nothing back about
 * affected rows.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysDrugPharmacyOutSideEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.data.repository.SysDrugPharmacyOutSideMapper;
import com.eltavel.sys.web.service.SysDrugPharmacyOutSideService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 管理角色关联虚拟药房
 *
 */
@Service
public class SysDrugPharmacyOutSideServiceImpl implements SysDrugPharmacyOutSideService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugPharmacyOutSideServiceImpl.class);

    @Resource
    private SysDrugPharmacyOutSideMapper sysDrugPharmacyOutSideMapper;

    /**
     * 新增管理角色关联虚拟药房
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyOutSideSave(SysEasyEntity entity) {
        //先删除在新增
        sysDrugPharmacyOutSideMapper.delete(Wrappers.<SysDrugPharmacyOutSideEntity>lambdaQuery()
                        .eq(SysDrugPharmacyOutSideEntity::getRelationId, entity.getId()));

        //数组为空时只执行删除动作，存在时执行删除后追加新增动作
        if(entity.getIds().length>0){
            // This runs only when ids is non-empty, so an empty array just clears all links for
            // the relation; ids must not be null, since its length is read. Because the method
            // rolls back on BusinessException, a failure of that type here also undoes the delete
            // above.
            int rows = sysDrugPharmacyOutSideMapper.sysDrugPharmacyOutSideSaveBatch(entity);
            // 保存失败
            ExceptionUtils.createException(log,rows, "500","分配药房权限保存异常");
        }
    }

    /**
     * 查询管理角色关联虚拟药房
     */
    @Override
    public List<SysDrugPharmacyOutSideEntity> sysDrugPharmacyOutSideSelect(SysDrugPharmacyOutSideEntity entity) {
        // The mapper's list is returned as is, with no paging.
        List<SysDrugPharmacyOutSideEntity> list =  sysDrugPharmacyOutSideMapper.sysDrugPharmacyOutSideSelect(entity);
        return list;
    }

    /**
     * 修改管理角色关联虚拟药房
     */
    @Override
    public void sysDrugPharmacyOutSideUpdate(SysDrugPharmacyOutSideEntity entity) {
        // Neither update nor delete checks row counts, so a call that matches no row finishes
        // silently.
        sysDrugPharmacyOutSideMapper.sysDrugPharmacyOutSideUpdate(entity);
    }

    /**
     * 删除管理角色关联虚拟药房
     */
    @Override
    public void sysDrugPharmacyOutSideDelete(SysDrugPharmacyOutSideEntity entity) {
        sysDrugPharmacyOutSideMapper.sysDrugPharmacyOutSideDelete(entity);
    }
}
