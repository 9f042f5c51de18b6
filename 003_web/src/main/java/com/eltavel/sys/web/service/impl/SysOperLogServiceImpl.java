/*
 * Pages operation log entries through a custom mapper query and deletes them in batches, refusing
 * an empty batch.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.SysOperLogDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysOperLogEntity;
import com.eltavel.sys.data.repository.SysOperLogMapper;
import com.eltavel.sys.web.service.SysOperLogService;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class SysOperLogServiceImpl extends ServiceImpl<SysOperLogMapper, SysOperLogEntity> implements SysOperLogService {
    @Override
    public IPage<SysOperLogEntity> pageList(Page<SysOperLogEntity> page, SysOperLogDto dto) {
        // The page passed in carries the page number and size into the mapper's own paged query,
        // and the mapper's result is returned as is.
        IPage<SysOperLogEntity> operLogEntityIPage = baseMapper.selectPageOperlog(page,dto);
        return operLogEntityIPage;
    }

    @Override
    public Boolean removeSysOperLog(Long[] ids) {
        // A null or zero-length array throws BusinessException before the mapper is called, so the
        // delete never runs without ids.
        if (ObjectUtils.isEmpty(ids)) {
            throw new BusinessException("批量删除不能为空！{ids}！" + ids);
        }
        return baseMapper.removeSysOperLog(ids);
    }
}
