/*
 * Shelf service that forwards save, update and delete to the shelf mapper. Only the update checks
 * its outcome: it passes the affected-row count to ExceptionUtils.createException, together with
 * the shelf update-error code and a message that includes the shelf number.
 */
package com.eltavel.sys.web.service.impl;

import com.eltavel.sys.api.enums.SysShelfEnum;
import com.eltavel.sys.api.model.shelf.SysShelfEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.data.repository.SysShelfMapper;
import com.eltavel.sys.web.service.SysShelfService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SysShelfServiceImpl implements SysShelfService {

    @Resource
    private SysShelfMapper sysShelfMapper;

    /**
     *  保存货位信息
     * @param entity
     */
    @Override
    public void sysShelfSave(SysShelfEntity entity) {
        sysShelfMapper.sysShelfSave(entity);
    }

    /**
     *  更新货位信息
     * @param entity
     */
    @Override
    public void sysShelfUpdate(SysShelfEntity entity) {
        // updateById matches on the entity's id, so the entity must carry it; the returned count
        // is what the next line checks.
        int rows = sysShelfMapper.updateById(entity);
        ExceptionUtils.createException(log,rows,SysShelfEnum.SYS_SHELF_UPDATE_ERROR.getCode(),"【货位号："+entity.getShelfNumber()+"】"+SysShelfEnum.SYS_SHELF_UPDATE_ERROR.getName());
    }

    /**
     * 删除货位
     * @param entity
     */
    @Override
    public void sysShelfDelete(SysShelfEntity entity) {
        sysShelfMapper.sysShelfDelete(entity);
    }
}
