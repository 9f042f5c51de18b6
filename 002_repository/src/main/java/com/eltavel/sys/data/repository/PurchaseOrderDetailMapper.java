/*
 * Handles purchase order detail rows: save, batch save, filtered listing, update and delete, plus
 * two queries that shape an order's lines as SysDrugInventoryInPrescriptionEntity rows per tenant.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailDto;
import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailSaveDto;
import com.eltavel.sys.api.model.PurchaseOrderDetailEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;
import com.eltavel.sys.api.vo.PurchaseOrderDetailVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 进销存采购订单明细表
 */
public interface PurchaseOrderDetailMapper extends BaseMapper<PurchaseOrderDetailEntity> {

    int purchaseOrderDetailSave(PurchaseOrderDetailEntity entity);

    /**
     * The list reaches the SQL as list or collection.
     */
    int purchaseOrderDetailSaveBatch(List<PurchaseOrderDetailSaveDto> dtoList);

    /**
     * Returns every matching row; no Page argument is taken.
     */
    List<PurchaseOrderDetailVo> purchaseOrderDetailSelect(@Param("dto") PurchaseOrderDetailDto dto);

    int purchaseOrderDetailUpdate(PurchaseOrderDetailEntity entity);

    int purchaseOrderDetailDelete(PurchaseOrderDetailEntity entity);

    /**
     * Here the order id is a String bound under the lowercase name orderid, not orderId.
     */
    List<SysDrugInventoryInPrescriptionEntity> purchaseOrderPreIn(@Param("orderid") String orderId,@Param("tenantId") Integer tenantId);

    /**
     * Takes the order id as an Integer named orderId, unlike purchaseOrderPreIn.
     */
    List<SysDrugInventoryInPrescriptionEntity> selectDetailList(@Param("orderId") Integer orderId,@Param("tenantId")Integer tenantId);
}
