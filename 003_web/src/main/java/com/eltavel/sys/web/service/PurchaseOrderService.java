/*
 * Declares purchase order writes and several paged reads. Each paged read takes a raw MyBatis-Plus
 * Page with its own filter object and returns an IPage of view rows. The status change is the only
 * method that carries a transaction annotation.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.purchaseOrder.FlDataCallBackDto;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderDto;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderSaveDto;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderUpdateDto;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderUpdateStatusDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.PurchaseOrderEntity;
import com.eltavel.sys.api.vo.PurchaseOrderVo;
import com.eltavel.sys.api.vo.drug.SysDrugOrderVo;
import com.eltavel.sys.api.vo.purchaseOrder.PushDownloadLocalbillVo;

import org.springframework.transaction.annotation.Transactional;

public interface PurchaseOrderService {

    void purchaseOrderSave(PurchaseOrderSaveDto saveDto);

    IPage<PurchaseOrderVo> purchaseOrderSelect(Page page, PurchaseOrderDto queryDto);

    void purchaseOrderUpdate(PurchaseOrderUpdateDto updateDto);

    /**
     * rollbackFor adds BusinessException to the exceptions that roll the transaction back, on top
     * of Spring's default of unchecked exceptions and errors.
     */
    @Transactional(rollbackFor = BusinessException.class)
    void purchaseOrderUpdateStatus(PurchaseOrderUpdateStatusDto statusDto);

    void purchaseOrderDelete(PurchaseOrderEntity entity);

    void purchaseOrderPush(SysEasyEntity easyEntity);

    IPage<SysDrugOrderVo> orderRelationInventory(Page page, SysEasyEntity easyEntity);

    IPage<PurchaseOrderVo> purchaseOrderPreInSelect(Page page, PurchaseOrderDto queryDto);

    /**
     * Returns a different row type, PushDownloadLocalbillVo, filtered by an FlDataCallBackDto
     * rather than a PurchaseOrderDto.
     */
    IPage<PushDownloadLocalbillVo> selectPdaPurchaseOrder(Page page, FlDataCallBackDto callBackDto);

}
