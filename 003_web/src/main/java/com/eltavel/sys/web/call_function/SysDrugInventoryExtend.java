/*
 * Guards and records the stock-in confirmation of a purchase order. checkDrugInventorySave looks
 * for an inventory-in record of the order with audit status "1" or "2" and passes that finding to
 * ExceptionUtils, with a message saying the order is pending or already stocked.
 * confirmPurchaseOrderIn first checks the callback table by bill code. If a row exists there, it
 * sets that row's status to "1" and stops. Only when no callback row exists does it fall back to
 * the purchase order table and set its in-flag to "1" through PurchaseOrderService.
 */
package com.eltavel.sys.web.call_function;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderUpdateStatusDto;
import com.eltavel.sys.api.model.PurchaseOrderEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInEntity;
import com.eltavel.sys.api.model.purchaseOrder.FlDataCallBackEntity;
import com.eltavel.sys.api.model.purchaseOrder.PushDownloadLocalbillEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.data.repository.FlDataCallBackMapper;
import com.eltavel.sys.data.repository.PurchaseOrderMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryInMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryInPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyInMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.PurchaseOrderService;
import com.eltavel.sys.web.service.SysDrugInventoryInService;

import java.io.Serializable;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysDrugInventoryExtend {

    private static final Logger log = LoggerFactory.getLogger(SysDrugInventoryExtend.class);

    @Autowired
    private PurchaseOrderService purchaseOrderService;
    @Autowired
    private SysDrugInventoryInService sysDrugInventoryInService;
    @Autowired
    private PurchaseOrderMapper purchaseOrderMapper;
    @Autowired
    private HsUploadExtend hsUploadExtend;
    @Autowired
    private SysDrugPharmacyInMapper sysDrugPharmacyInMapper;
    @Autowired
    private SysDrugInventoryInMapper sysDrugInventoryInMapper;
    @Autowired
    private SysDrugInventoryInPrescriptionMapper sysDrugInventoryInPrescriptionMapper;
    @Autowired
    private CommonRequest commonRequest;
    @Autowired
    private FlDataCallBackMapper flDataCallBackMapper;

    /**
     * 校验是否已入库或待审核
     * @param orderid
     */
    public void checkDrugInventorySave(String orderid){
        // The and(...) puts the two status tests in parentheses, so the query reads orderid = ?
        // AND (status = '2' OR status = '1'), and the OR cannot escape the order filter.
        SysDrugInventoryInEntity one = sysDrugInventoryInService.getOne(Wrappers.<SysDrugInventoryInEntity>lambdaQuery().eq(SysDrugInventoryInEntity::getOrderid, orderid).and(wrapper -> wrapper.eq(SysDrugInventoryInEntity::getAuditStatus, "2").or().eq(SysDrugInventoryInEntity::getAuditStatus, "1")));
        // The condition is true only when getOne found a pending or confirmed inventory-in entry
        // for this order.
        ExceptionUtils.createException(log,!Objects.isNull(one),"500","【orderid："+orderid+"】已处于待入库状态或已确认入库");
    }

    public boolean confirmPurchaseOrderIn(String orderid) {

        // An orderid of "0" skips every lookup and update and still returns TRUE.
        if (!"0".equals(orderid)) {
            // 校验是否已入库
            FlDataCallBackEntity flDataCallBackEntity = flDataCallBackMapper.selectOne(Wrappers.<FlDataCallBackEntity>lambdaQuery().eq(PushDownloadLocalbillEntity::getBill_code, orderid));
            if (Objects.nonNull(flDataCallBackEntity)) {
                // The status test runs before the update, so a row already at "1" is reported as a
                // duplicate rather than rewritten.
                ExceptionUtils.createException(log, "1".equals(flDataCallBackEntity.getStatus()),"500", "【采购单号："+ orderid+"】已入库，请勿重复操作");
                // 主动更改采购单入库状态
                FlDataCallBackEntity entity = new FlDataCallBackEntity();
                entity.setStatus("1");
                // Only status is set on the entity, so the update writes status = '1' to every
                // callback row with this bill code; i is the affected row count handed to the
                // check below.
                int i = flDataCallBackMapper.update(entity, Wrappers.<FlDataCallBackEntity>lambdaQuery().eq(PushDownloadLocalbillEntity::getBill_code, orderid));
                ExceptionUtils.createException(log,i,"500","【采购单号："+orderid+"】通过PDA入库，确认过程中更改入库订单入库状态出现异常请检查");
                // Returning here leaves the purchase order table untouched when the order was
                // found in the callback table.
                return Boolean.TRUE;
            }
            PurchaseOrderEntity purchaseOrderEntity = purchaseOrderMapper.selectOne(Wrappers.<PurchaseOrderEntity>lambdaQuery().eq(PurchaseOrderEntity::getOrderid, orderid));
            if (Objects.nonNull(purchaseOrderEntity)) {
                ExceptionUtils.createException(log, "1".equals(purchaseOrderEntity.getInFlag()), "500", "【采购单号："+ orderid +"】已入库，请勿重复操作");
                PurchaseOrderUpdateStatusDto purchaseOrderUpdateStatusDto = new PurchaseOrderUpdateStatusDto();
                // The orderid must be numeric here: "1024" parses to 1024, while "PO1024" makes
                // parseInt throw NumberFormatException.
                purchaseOrderUpdateStatusDto.setOrderid(Integer.parseInt(orderid));
                purchaseOrderUpdateStatusDto.setInFlag("1");
                purchaseOrderService.purchaseOrderUpdateStatus(purchaseOrderUpdateStatusDto);
            }
        }
        // This line is also reached when neither table holds the order, so TRUE does not prove
        // that any row changed.
        return Boolean.TRUE;
    }

}
