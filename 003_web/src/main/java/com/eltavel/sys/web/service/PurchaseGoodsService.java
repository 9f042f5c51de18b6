/*
 * Declares saving purchase goods from a save DTO, and a paged goods search that takes a raw Page
 * and a filter DTO and returns PurchaseGoodsVo rows.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.purchaseGoods.PurchaseGoodsDto;
import com.eltavel.sys.api.dto.purchaseGoods.PurchaseGoodsSaveDto;
import com.eltavel.sys.api.vo.PurchaseGoodsVo;

public interface PurchaseGoodsService {

    void purchaseGoodsSave(PurchaseGoodsSaveDto saveDto);

    IPage<PurchaseGoodsVo> purchaseGoodsSelect(Page page, PurchaseGoodsDto queryDto);

}
