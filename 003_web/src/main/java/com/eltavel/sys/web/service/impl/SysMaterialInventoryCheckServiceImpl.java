/*
 * Keeps material stock-take records for the current tenant: a check header plus line items, each
 * with book and real counts and purchase and retail prices. Save and update work out each line's
 * count difference and money differences, and total them on the header. Save first runs the
 * open-check probe, and status changes may not set the confirmed code directly. Confirmation is a
 * separate step: it marks a check confirmed once, then adds each nonzero difference to the
 * per-material summary and writes a check-type batch row. Tenant and user come from CommonRequest
 * on each call, except in confirmation, which takes the tenant as an argument.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventorySaveDto;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckDto;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckSaveDto;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckUpdateDto;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckUpdateStatusDto;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionUpdateDto;
import com.eltavel.sys.api.enums.DictEnums;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryCheckEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryCheckPrescriptionEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventorySimpleEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryCheckVo;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;
import com.eltavel.sys.data.repository.SysMaterialInventoryCheckMapper;
import com.eltavel.sys.data.repository.SysMaterialInventoryCheckPrescriptionMapper;
import com.eltavel.sys.data.repository.SysMaterialInventoryMapper;
import com.eltavel.sys.data.repository.SysMaterialInventorySimpleMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialInventoryCheckPrescriptionService;
import com.eltavel.sys.web.service.SysMaterialInventoryCheckService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import static com.eltavel.sys.api.enums.SysMaterialInventoryEnum.*;

/**
 * @Description 材料盘点接口实现类
 */
@Service
public class SysMaterialInventoryCheckServiceImpl implements SysMaterialInventoryCheckService {
    private static final Logger log = LoggerFactory.getLogger(SysMaterialInventoryCheckServiceImpl.class);

    @Resource
    private SysMaterialInventoryCheckMapper sysMaterialInventoryCheckMapper;
    @Resource
    private SysMaterialInventoryCheckPrescriptionMapper sysMaterialInventoryCheckPrescriptionMapper;
    @Autowired
    private SysMaterialInventoryCheckPrescriptionService sysMaterialInventoryCheckPrescriptionService;
    /**
     * Per-material summary rows, keyed by tenant and drugs id, that confirmation adds the count
     * and purchase differences to.
     */
    @Resource
    private SysMaterialInventorySimpleMapper sysMaterialInventorySimpleMapper;
    /**
     * Supplies the current user id, user info and tenant; the tenant filters the update, delete
     * and status queries here.
     */
    @Autowired
    private CommonRequest commonRequest;
    /**
     * Receives the batch records written during confirmation.
     */
    @Resource
    private SysMaterialInventoryMapper sysMaterialInventoryMapper;

    /**
     * Creates a check and all its lines in one transaction; the header and its lines share
     * checkId, and the header's checkNumber is the line count.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public SysMaterialInventoryCheckEntity sysMaterialInventoryCheckSave(SysMaterialInventoryCheckSaveDto dto) {
        //判断存在未完成的盘点
        sysMaterialInventoryCheckStatus();
        //定义进价盈亏总额和零售价盈亏总额
        BigDecimal rootPurchasePricePl = new BigDecimal(0);
        BigDecimal rootRetailPricePl = new BigDecimal(0);
        // The header id is drawn before the loop because each line points to it through
        // materialInventoryCheckId.
        String checkId = UUIDUtils.getRandom(6, true);
        SysMaterialInventoryCheckEntity entity = BeanUtil.copy(dto, SysMaterialInventoryCheckEntity.class);
        entity.setAuditUse(DictEnums.CHECK_READY.getCode());
        entity.setId(checkId);
        entity.setCheckUse(commonRequest.getUserId().toString());
        // getPrescripList().size() is called without a null check, so the list must be present; an
        // empty list gives a check with zero lines and zero totals.
        entity.setCheckNumber(dto.getPrescripList().size());
        //设置初始盘点状态
        entity.setAuditStatus(DictEnums.CHECK_READY.getCode());
        //盘点处方处理
        List<SysMaterialInventoryCheckPrescriptionSaveDto> prescripList = dto.getPrescripList();
        for (SysMaterialInventoryCheckPrescriptionSaveDto prescrip : prescripList) {
            prescrip.setTenantId(dto.getTenantId());
            prescrip.setMaterialInventoryCheckId(checkId);
            prescrip.setId(UUIDUtils.getRandom(6, true));
            //计算盈亏金额和数量（实盘-账面）
            prescrip.setPlNumber(prescrip.getRealityInventory() - prescrip.getBookInventory());
            // Example: reality 12 against book 10 gives plNumber 2; a purchase price of 3.50 gives
            // purchasePricePl 7.00, and a retail price of 5.00 gives retailPricePl 10.00. A
            // shortfall of 8 against 10 gives -2 and negative amounts, so the header totals are
            // net gains minus losses.
            prescrip.setPurchasePricePl(new BigDecimal(prescrip.getPlNumber()).multiply(prescrip.getPurchasePrice()));
            rootPurchasePricePl = rootPurchasePricePl.add(prescrip.getPurchasePricePl());
            prescrip.setRetailPricePl(new BigDecimal(prescrip.getPlNumber()).multiply(prescrip.getRetailPrice()));
            rootRetailPricePl = rootRetailPricePl.add(prescrip.getRetailPricePl());
        }
        // Totals are set before the insert so the stored header row already carries them.
        entity.setPurchasePricePl(rootPurchasePricePl);
        entity.setRetailPricePl(rootRetailPricePl);
        // The header insert is checked through createException before the batch line insert runs.
        int rows = sysMaterialInventoryCheckMapper.insert(entity);
        ExceptionUtils.createException(log, rows, SYS_MATERIAL_INVENTORY_CHECK_INSERT_ERROR.getCode(), SYS_MATERIAL_INVENTORY_CHECK_INSERT_ERROR.getName());
        //批量保存盘点处方信息
        sysMaterialInventoryCheckPrescriptionMapper.sysMaterialInventoryCheckPrescriptionSaveBatch(prescripList);
        //将盘点处方列表设置到返回实体中
        entity.setPrescripList(prescripList);
        // Returns the header with the same DTO objects as its lines, which now carry their ids and
        // computed amounts.
        return entity;
    }

    @Override
    public IPage<SysMaterialInventoryCheckVo> sysMaterialInventoryCheckSelect(Page page, SysMaterialInventoryCheckDto dto) {
        // No tenant condition is added in this method; the mapper statement receives the page and
        // dto as given.
        return sysMaterialInventoryCheckMapper.sysMaterialInventoryCheckSelect(page, dto);
    }

    /**
     * Updates the header from the DTO. When lines are sent, it recomputes the totals the same way
     * save does and updates each line through the line service.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysMaterialInventoryCheckUpdate(SysMaterialInventoryCheckUpdateDto dto) {
        BigDecimal rootPurchasePricePl = new BigDecimal(0);
        BigDecimal rootRetailPricePl = new BigDecimal(0);
        SysMaterialInventoryCheckEntity entity = BeanUtil.copy(dto, SysMaterialInventoryCheckEntity.class);
        List<SysMaterialInventoryCheckPrescriptionUpdateDto> list = dto.getPrescripList();
        // With a null or empty line list, the totals and checkNumber stay null on the copied
        // entity, and MyBatis-Plus's default update skips null fields, so the stored values stay
        // as they were.
        if (!CollectionUtils.isEmpty(list)) {
            for (SysMaterialInventoryCheckPrescriptionUpdateDto prescrip : list) {
                //计算盈亏金额和数量（实盘-账面）
                prescrip.setPlNumber(prescrip.getRealityInventory() - prescrip.getBookInventory());
                prescrip.setPurchasePricePl(new BigDecimal(prescrip.getPlNumber()).multiply(prescrip.getPurchasePrice()));
                rootPurchasePricePl = rootPurchasePricePl.add(prescrip.getPurchasePricePl());
                prescrip.setRetailPricePl(new BigDecimal(prescrip.getPlNumber()).multiply(prescrip.getRetailPrice()));
                rootRetailPricePl = rootRetailPricePl.add(prescrip.getRetailPricePl());
            }
            entity.setPurchasePricePl(rootPurchasePricePl);
            entity.setRetailPricePl(rootRetailPricePl);
            // checkNumber becomes the size of the submitted list, so lines left out of the request
            // are not counted, although this method does not delete them.
            entity.setCheckNumber(list.size());
            for (SysMaterialInventoryCheckPrescriptionUpdateDto prescrip : list) {
                // Lines take the tenant from the DTO, while the header update below filters by the
                // tenant from CommonRequest.
                prescrip.setTenantId(dto.getTenantId());
                //修改盘点处方信息
                sysMaterialInventoryCheckPrescriptionService.sysMaterialInventoryCheckPrescriptionUpdate(prescrip);
            }
        }
        // Matches by tenant and id; a count of zero matched rows goes to createException with the
        // update error code.
        int rows = sysMaterialInventoryCheckMapper.update(entity, Wrappers.<SysMaterialInventoryCheckEntity>lambdaUpdate()
                .eq(SysMaterialInventoryCheckEntity::getTenantId, commonRequest.getTenant())
                .eq(SysMaterialInventoryCheckEntity::getId, dto.getId()));
        ExceptionUtils.createException(log, rows, SYS_MATERIAL_INVENTORY_CHECK_UPDATE_ERROR.getCode(), SYS_MATERIAL_INVENTORY_CHECK_UPDATE_ERROR.getName());
    }

    /**
     * Deletes the lines and then the header, within one transaction.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysMaterialInventoryCheckDelete(String id) {
        //查询当前盘点是否有处方信息
        List<SysMaterialInventoryCheckPrescriptionEntity> list = sysMaterialInventoryCheckPrescriptionMapper.selectList(Wrappers.<SysMaterialInventoryCheckPrescriptionEntity>lambdaQuery()
                .eq(SysMaterialInventoryCheckPrescriptionEntity::getMaterialInventoryCheckId, id)
                .eq(SysMaterialInventoryCheckPrescriptionEntity::getTenantId, commonRequest.getTenant()));
        // The condition passed here is true when the check has no lines under this tenant.
        ExceptionUtils.createException(log, CollectionUtils.isEmpty(list), SYS_MATERIAL_INVENTORY_CHECK_PRESCRIPTION_SELECT_ERROR.getCode(), SYS_MATERIAL_INVENTORY_CHECK_PRESCRIPTION_SELECT_ERROR.getName());
        //删除该盘点下的盘点处方
        List<String> ids = list.stream().map(SysMaterialInventoryCheckPrescriptionEntity::getId).collect(Collectors.toList());
        // Lines are removed by the primary keys collected from the tenant-filtered query, so only
        // this tenant's lines are touched.
        sysMaterialInventoryCheckPrescriptionMapper.deleteBatchIds(ids);
        int rows = sysMaterialInventoryCheckMapper.delete(Wrappers.<SysMaterialInventoryCheckEntity>lambdaQuery()
                .eq(SysMaterialInventoryCheckEntity::getId, id)
                .eq(SysMaterialInventoryCheckEntity::getTenantId, commonRequest.getTenant()));
        ExceptionUtils.createException(log, rows, SYS_MATERIAL_INVENTORY_CHECK_DELETE_ERROR.getCode(), SYS_MATERIAL_INVENTORY_CHECK_DELETE_ERROR.getName());
    }

    /**
     * Sets a check's status and stamps the auditor and check time; this method runs without its
     * own transaction.
     */
    @Override
    public SysMaterialInventoryCheckEntity sysMaterialInventoryCheckUpdateStatus(SysMaterialInventoryCheckUpdateStatusDto dto) {
        //上传的状态中不允许包含已完成
        ExceptionUtils.createException(log, DictEnums.CHECK_ALREADY_CONFIRM.getCode().equals(dto.getAuditStatus()), SYS_MATERIAL_INVENTORY_CHECK_UPDATE_ERROR.getCode(), SYS_MATERIAL_INVENTORY_CHECK_UPDATE_ERROR.getName());
        // The copied entity carries the id from the DTO, which is the key in the where clause
        // below.
        SysMaterialInventoryCheckEntity entity = BeanUtil.copy(dto, SysMaterialInventoryCheckEntity.class);
        SysUserEntity userInfo = commonRequest.getUserInfo();
        //确认人设置
        if (null != userInfo) {
            // auditUse gets the user name here, while save stores the user id in checkUse.
            entity.setAuditUse(userInfo.getUserName());
        }
        //修改提交时间
        entity.setCheckTime(new Date());
        int rows = sysMaterialInventoryCheckMapper.update(entity, Wrappers.<SysMaterialInventoryCheckEntity>lambdaUpdate()
                .eq(SysMaterialInventoryCheckEntity::getId, entity.getId())
                .eq(SysMaterialInventoryCheckEntity::getTenantId, commonRequest.getTenant()));
        ExceptionUtils.createException(log, rows, SYS_MATERIAL_INVENTORY_CHECK_UPDATE_ERROR.getCode(), SYS_MATERIAL_INVENTORY_CHECK_UPDATE_ERROR.getName());
        // Returns the entity built here rather than a fresh read, so fields not in the DTO are
        // absent from the result.
        return entity;
    }

    /**
     * Confirms a check once and applies its differences to stock, all in one transaction.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public SysMaterialInventoryCheckEntity sysMaterialInventoryCheckConfirm(String id, Integer tenantId) {
        //盘点改为已完成
        SysMaterialInventoryCheckEntity entity = new SysMaterialInventoryCheckEntity();
        // A bare entity with only auditStatus set, so the update writes that column alone.
        entity.setAuditStatus(DictEnums.CHECK_ALREADY_CONFIRM.getCode());
        // The ne condition makes a second confirmation match zero rows, and that count reaches
        // createException before any stock is changed, so differences are not applied twice.
        int rows = sysMaterialInventoryCheckMapper.update(entity, Wrappers.<SysMaterialInventoryCheckEntity>lambdaUpdate()
                .eq(SysMaterialInventoryCheckEntity::getTenantId, tenantId)
                .eq(SysMaterialInventoryCheckEntity::getId, id)
                .ne(SysMaterialInventoryCheckEntity::getAuditStatus, DictEnums.CHECK_ALREADY_CONFIRM.getCode()));
        ExceptionUtils.createException(log, rows, SYS_MATERIAL_INVENTORY_CHECK_UPDATE_ERROR.getCode(), SYS_MATERIAL_INVENTORY_CHECK_UPDATE_ERROR.getName());
        //查询材料盘点处方
        List<SysMaterialInventoryCheckPrescriptionEntity> list = sysMaterialInventoryCheckPrescriptionMapper.selectList(Wrappers.<SysMaterialInventoryCheckPrescriptionEntity>lambdaQuery()
                .eq(SysMaterialInventoryCheckPrescriptionEntity::getTenantId, tenantId)
                .eq(SysMaterialInventoryCheckPrescriptionEntity::getMaterialInventoryCheckId, id));
        //修改材料进销存表
        for (SysMaterialInventoryCheckPrescriptionEntity prescrip : list) {
            // Lines with no difference leave the summary untouched and get no batch row.
            if (prescrip.getPlNumber() == 0) {
                continue;
            }
            // selectOne expects at most one summary row per tenant and drugs id; MyBatis-Plus
            // raises an error when more than one matches.
            SysMaterialInventorySimpleEntity simple = sysMaterialInventorySimpleMapper.selectOne(Wrappers.<SysMaterialInventorySimpleEntity>lambdaQuery()
                    .eq(SysMaterialInventorySimpleEntity::getTenantId, tenantId)
                    .eq(SysMaterialInventorySimpleEntity::getDrugsId, prescrip.getDrugsId()));
            // A missing summary row is reported with the simple select error code.
            if (null == simple) {
                ExceptionUtils.createException(log, true, SYS_MATERIAL_SIMPLE_SELECT_ERROR.getCode(), SYS_MATERIAL_SIMPLE_SELECT_ERROR.getName());
            }
            // Example: actualInventory 100 with plNumber -2 becomes 98, and purchaseAmount 350.00
            // at a purchase price of 3.50 becomes 343.00; the amount uses the line's own purchase
            // price.
            simple.setActualInventory(simple.getActualInventory() + prescrip.getPlNumber());
            simple.setPurchaseAmount(simple.getPurchaseAmount().add(new BigDecimal(prescrip.getPlNumber()).multiply(prescrip.getPurchasePrice())));
            // The whole summary entity is written back, matched on tenant and drugs id rather than
            // on its own id.
            int simpleRows = sysMaterialInventorySimpleMapper.update(simple, Wrappers.<SysMaterialInventorySimpleEntity>lambdaUpdate()
                    .eq(SysMaterialInventorySimpleEntity::getTenantId, tenantId)
                    .eq(SysMaterialInventorySimpleEntity::getDrugsId, prescrip.getDrugsId()));
            ExceptionUtils.createException(log, simpleRows, SYS_MATERIAL_INVENTORY_UPDATE_ERROR.getCode(), SYS_MATERIAL_INVENTORY_UPDATE_ERROR.getName());
            //新增材料进销存批次记录
            List<SysMaterialInventorySaveDto> saveDtoList = new ArrayList<>();
            insertMaterialInventory(prescrip, saveDtoList);
            sysMaterialInventoryMapper.sysMaterialInventorySaveBatch(saveDtoList);
        }
        // The returned entity holds only the confirmed status, not the stored header fields.
        return entity;
    }

    //组装进销存批次保存数据并加入列表
    private void insertMaterialInventory(SysMaterialInventoryCheckPrescriptionEntity prescrip, List<SysMaterialInventorySaveDto> saveDtoList) {
        // Copies the matching fields from the line, then sets the fields that differ between a
        // line and a batch record.
        SysMaterialInventorySaveDto saveDto = BeanUtil.copy(prescrip, SysMaterialInventorySaveDto.class);
        saveDto.setBatchNumber(prescrip.getBatchNumber());
        saveDto.setId(UUIDUtils.getRandom(5, true));
        // inventoryId holds the check line's id, which links the batch row back to its stock-take
        // line.
        saveDto.setInventoryId(prescrip.getId());
        // Quantity and amount are signed differences, so a shortfall writes negative values, for
        // example -2 and -7.00 at a price of 3.50.
        saveDto.setActualInventory(prescrip.getPlNumber());
        saveDto.setPurchaseAmount(new BigDecimal(prescrip.getPlNumber()).multiply(prescrip.getPurchasePrice()));
        // The check in/out type marks the record as coming from a stock-take rather than another
        // movement.
        saveDto.setInOutType(DictEnums.IN_OUT_TYPE_CHECK.getCode());
        saveDtoList.add(saveDto);
    }

    @Override
    public IPage<SysMaterialInventoryVo> sysMaterialInventoryCheckSearch(Page page, SysMaterialInventoryCheckDto dto) {
        IPage<SysMaterialInventoryVo> list = sysMaterialInventoryCheckMapper.sysMaterialInventoryCheckSearch(page, dto);
        return list;
    }

    /**
     * Probes for an open check in the current tenant; save calls it before writing anything.
     */
    @Override
    public void sysMaterialInventoryCheckStatus() {
        List<SysMaterialInventoryCheckEntity> list = sysMaterialInventoryCheckMapper.selectList(Wrappers.<SysMaterialInventoryCheckEntity>lambdaQuery()
                .eq(SysMaterialInventoryCheckEntity::getAuditStatus, DictEnums.CHECK_ING.getCode())
                .eq(SysMaterialInventoryCheckEntity::getTenantId, commonRequest.getTenant())
                .eq(SysMaterialInventoryCheckEntity::getDelFlag, "0"));
        // The condition is true when any check of this tenant with delFlag "0" has the in-progress
        // status code.
        ExceptionUtils.createException(log, !CollectionUtils.isEmpty(list), SYS_MATERIAL_INVENTORY_CHECK_ING_ERROR.getCode(), SYS_MATERIAL_INVENTORY_CHECK_ING_ERROR.getName());
    }
}
