/*
 * Lists popup records a page at a time: pageList passes the page and the HealthPopDTO filter to
 * the mapper's custom pageList query and returns its page unchanged.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.netHospital.HealthPopDTO;
import com.eltavel.sys.api.model.netHospital.SysHealthPopEntity;
import com.eltavel.sys.data.repository.SysHealthPopMapper;
import com.eltavel.sys.web.service.SysHealthPopService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 弹窗信息表 服务实现类
 * </p>
 *
 */
@Service
public class SysHealthPopServiceImpl extends ServiceImpl<SysHealthPopMapper, SysHealthPopEntity> implements SysHealthPopService {

    /**
     * This separately injected mapper has the same type as the baseMapper inherited from
     * ServiceImpl, and pageList goes through this field.
     */
    @Resource
    private SysHealthPopMapper sysHealthPopMapper;

    /**
     * 分页查询
     *
     * @param entity
     * @return
     */
    @Override
    public IPage<SysHealthPopEntity> pageList(Page<SysHealthPopEntity> page, HealthPopDTO entity) {
        return sysHealthPopMapper.pageList(page,entity);
    }

}
