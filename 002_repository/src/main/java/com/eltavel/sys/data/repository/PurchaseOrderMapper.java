/*
 * Saves, updates, deletes and pages purchase orders, and pages the inventory rows tied to one
 * order within a tenant.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderDto;
import com.eltavel.sys.api.model.PurchaseOrderEntity;
import com.eltavel.sys.api.vo.PurchaseOrderVo;
import com.eltavel.sys.api.vo.drug.SysDrugOrderVo;

import org.apache.ibatis.annotations.Param;

/**
 * 进销存采购订单
 */
public interface PurchaseOrderMapper extends BaseMapper<PurchaseOrderEntity> {

    /**
     * Entity properties are bound directly; the int is the affected-row count.
     */
    int purchaseOrderSave(PurchaseOrderEntity entity );

    /**
     * Returns the filled Page with filter fields read as dto.*.
     */
    IPage<PurchaseOrderVo> purchaseOrderSelect(@Param("page") Page page,
                                               @Param("dto") PurchaseOrderDto dto);

    int purchaseOrderUpdate(PurchaseOrderEntity entity);

    int purchaseOrderDelete(PurchaseOrderEntity entity);

    /**
     * Scopes by both orderId (a String) and tenantId and returns that page of SysDrugOrderVo rows.
     */
    IPage<SysDrugOrderVo> orderRelationInventory(@Param("page") Page page,@Param("orderId") String orderId,@Param("tenantId") Integer tenantId);

}
