/*
 * Saves purchase goods records and serves a paged search over them, where a tenant-level system
 * parameter can replace the drug name filter.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.purchaseGoods.PurchaseGoodsDto;
import com.eltavel.sys.api.dto.purchaseGoods.PurchaseGoodsSaveDto;
import com.eltavel.sys.api.model.PurchaseGoodsEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.vo.PurchaseGoodsVo;
import com.eltavel.sys.api.vo.SysParamVo;
import com.eltavel.sys.data.repository.PurchaseGoodsMapper;
import com.eltavel.sys.data.repository.SysParamMapper;
import com.eltavel.sys.web.service.PurchaseGoodsService;

import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (PurchaseGoods)表服务实现类
 */
@Service
public class PurchaseGoodsServiceImpl implements PurchaseGoodsService {

    @Resource
    private PurchaseGoodsMapper purchaseGoodsMapper;

    @Autowired
    private SysParamMapper sysParamMapper;

    @Override
    public void purchaseGoodsSave(PurchaseGoodsSaveDto dto){
        // The save dto is copied into a new entity, which is inserted as a single row.
        PurchaseGoodsEntity entity = BeanUtil.copy(dto, PurchaseGoodsEntity.class);
        this.purchaseGoodsMapper.insert(entity);
    }


    @Override
    public IPage<PurchaseGoodsVo> purchaseGoodsSelect(Page page,PurchaseGoodsDto dto){
        // Looks up the parameter named goods_search for the dto's tenant. When it exists, its
        // value overwrites any drug name the caller sent; when it is absent, the caller's value
        // stays.
        SysParamVo vo = sysParamMapper.selectByName("goods_search",dto.getTenantId());
        if (Objects.nonNull(vo)){
            dto.setDrugsName(vo.getValue());// 使用租户的 goods_search 参数值作为药品名称条件
        }
        // The dto is changed in place, so the caller's object still carries the replaced drug name
        // after this call. The untyped page is passed straight to the mapper.
        IPage<PurchaseGoodsVo> list = purchaseGoodsMapper.purchaseGoodsSelect(page,dto);
        return list;
    }

}
