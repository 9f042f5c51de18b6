/*
 * Backs the invoice configuration list and batch delete for a tenant, using the inherited
 * MyBatis-Plus base mapper. pageList always filters by tenant and can also search buyer fields.
 * removerInvoice rejects an empty id set before delegating.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.invoice.SysInvoiceConfigDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.invoice.SysInvoiceConfigEntity;
import com.eltavel.sys.data.repository.SysInvoiceConfigMapper;
import com.eltavel.sys.web.service.SysInvoiceConfigService;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class SysInvoiceConfigServiceImpl extends ServiceImpl<SysInvoiceConfigMapper, SysInvoiceConfigEntity> implements SysInvoiceConfigService {
    private static final Logger log = LoggerFactory.getLogger(SysInvoiceConfigServiceImpl.class);

    @Override
    public IPage<SysInvoiceConfigEntity> pageList(Page<SysInvoiceConfigEntity> page, SysInvoiceConfigDto dto) {
        LambdaQueryWrapper<SysInvoiceConfigEntity> qw = Wrappers.lambdaQuery();
        qw.eq(SysInvoiceConfigEntity::getTenantId, dto.getTenantId());
        if (StrUtil.isNotEmpty(dto.getSearch())) {
            // The two like conditions are wrapped in and(...) so the OR stays inside parentheses.
            // Without it, a buyer tax number match from another tenant would pass the tenant
            // filter.
            qw.and(q->{
                q.like(SysInvoiceConfigEntity::getBuyerName, dto.getSearch()).or()
                        .like(SysInvoiceConfigEntity::getBuyerTaxNum,dto.getSearch() );
            });
        }
        return baseMapper.selectPage(page, qw);
    }

    @Override
    public Boolean removerInvoice(Integer tenantId, Long[] ids) {
        //判断ids不能为空
        if (ObjectUtils.isEmpty(ids)) {
            throw new BusinessException("发票配置主键批量删除不能为空！{ids}！" + Arrays.toString(ids));
        }
        return baseMapper.removerInvoice(tenantId, ids);
    }
}
