/*
 * Declares the write, read and delete operations on purchase order detail lines. It adds a
 * pre-inbound step that maps one order, named by both its ID and number, to inventory-in entities
 * for a given account name.
 */
package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailDto;
import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailSaveDto;
import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailUpdateDto;
import com.eltavel.sys.api.model.PurchaseOrderDetailEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;
import com.eltavel.sys.api.vo.PurchaseOrderDetailVo;

import java.util.List;

public interface PurchaseOrderDetailService {

    void purchaseOrderDetailSave(PurchaseOrderDetailSaveDto saveDto);

    /**
     * List form of purchaseOrderDetailSave, taking the same save DTO type.
     */
    void purchaseOrderDetailSaveBatch(List<PurchaseOrderDetailSaveDto> saveDtoList);

    /**
     * Returns a plain List, not a page, of detail view rows.
     */
    List<PurchaseOrderDetailVo> purchaseOrderDetailSelect(PurchaseOrderDetailDto queryDto);

    void purchaseOrderDetailUpdate(PurchaseOrderDetailUpdateDto updateDto);

    void purchaseOrderDetailDelete(PurchaseOrderDetailEntity entity);

    /**
     * 订单预入库
     * @param accountName 用户名
     * @param purOrderId 订单ID
     * @param orderNo 订单号
     * @return
     */
    List<SysDrugInventoryInPrescriptionEntity> purchaseOrderPreIn(String accountName,Integer purOrderId,String orderNo);
}
