/*
 * Pages through purchase goods lines; BaseMapper gives the plain CRUD.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.purchaseGoods.PurchaseGoodsDto;
import com.eltavel.sys.api.model.PurchaseGoodsEntity;
import com.eltavel.sys.api.vo.PurchaseGoodsVo;

import org.apache.ibatis.annotations.Param;

/**
 * 进销存购货单明细
 */
public interface PurchaseGoodsMapper extends BaseMapper<PurchaseGoodsEntity> {

    /**
     * The Page carries page number and size, and the filter fields are read as dto.* in the SQL.
     */
    IPage<PurchaseGoodsVo> purchaseGoodsSelect(@Param("page") Page page,
                                               @Param("dto") PurchaseGoodsDto dto);

}
