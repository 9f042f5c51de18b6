/*
 * Manages stock-in orders, each a header row plus detail lines, and turns confirmed orders into
 * stock records. Saving creates a header in the waiting audit state along with its lines, and sums
 * quantity times purchase price into the header total; updating recomputes that total from the
 * submitted lines. Cancel and confirm both change status with an update that also requires the
 * waiting status, so each takes effect only once. Confirming then calls addInventory, which
 * changes the per-drug running stock through selectAndCheckSimpleExist and batch-inserts one
 * in/out record per line. addStartAndEnd folds such records into per-drug daily inbound counts.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventorySaveDto;
import com.eltavel.sys.api.dto.material.inventoryIn.SysMaterialInventoryInDto;
import com.eltavel.sys.api.dto.material.inventoryIn.SysMaterialInventoryInSaveDto;
import com.eltavel.sys.api.dto.material.inventoryIn.SysMaterialInventoryInUpdateDto;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionUpdateDto;
import com.eltavel.sys.api.dto.material.inventorySimple.SysMaterialInventorySimpleSaveDto;
import com.eltavel.sys.api.dto.material.inventoryStratEnd.SysMaterialInventoryQcQmSaveDto;
import com.eltavel.sys.api.enums.DictEnums;
import com.eltavel.sys.api.enums.SysMaterialInventoryEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.model.material.SysMaterialEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryInEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryInPrescriptionEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryQcQmEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventorySimpleEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.DateUtils;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryInVo;
import com.eltavel.sys.data.repository.SysMaterialInventoryInMapper;
import com.eltavel.sys.data.repository.SysMaterialInventoryInPrescriptionMapper;
import com.eltavel.sys.data.repository.SysMaterialInventoryMapper;
import com.eltavel.sys.data.repository.SysMaterialInventoryQcQmMapper;
import com.eltavel.sys.data.repository.SysMaterialInventorySimpleMapper;
import com.eltavel.sys.data.repository.SysMaterialMapper;
import com.eltavel.sys.data.repository.SysUserMapper;
import com.eltavel.sys.web.call_function.ExtendServiceImpl;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialInventoryCheckService;
import com.eltavel.sys.web.service.SysMaterialInventoryInPrescriptionService;
import com.eltavel.sys.web.service.SysMaterialInventoryInService;
import com.eltavel.sys.web.service.SysMaterialInventoryQcQmService;
import com.eltavel.sys.web.service.SysMaterialInventorySimpleService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysMaterialInventoryInServiceImpl implements SysMaterialInventoryInService {

    private static final Logger log = LoggerFactory.getLogger(SysMaterialInventoryInServiceImpl.class);

    /**
     * Mapper for the stock-in header rows; every status change and total in this class is written
     * through it.
     */
    @Resource
    private SysMaterialInventoryInMapper sysMaterialInventoryInMapper;

    @Autowired
    private SysMaterialInventoryInPrescriptionService sysMaterialInventoryInPrescriptionService;

    /**
     * Used directly for reading detail lines by header id. Writes go through the prescription
     * service instead.
     */
    @Resource
    private SysMaterialInventoryInPrescriptionMapper sysMaterialInventoryInPrescriptionMapper;

    @Resource
    private SysMaterialInventoryMapper sysMaterialInventoryMapper;

    /**
     * Read side of the per-drug running stock table; the matching service below performs the
     * writes.
     */
    @Resource
    private SysMaterialInventorySimpleMapper sysMaterialInventorySimpleMapper;

    @Autowired
    private SysMaterialInventorySimpleService sysMaterialInventorySimpleService;

    /**
     * Lookup for the per-drug, per-day inbound count rows that addStartAndEnd either increments or
     * creates.
     */
    @Resource
    private SysMaterialInventoryQcQmMapper sysMaterialInventoryQcQmMapper;

    @Resource
    private SysMaterialInventoryQcQmService sysMaterialInventoryQcQmService;

    @Resource
    private SysUserMapper sysUserMapper;

    /**
     * Supplies the current user, whose name is stored as the warehousing user on save and the
     * reviewer on confirm.
     */
    @Autowired
    private CommonRequest commonRequest;


    @Resource
    private SysMaterialMapper sysMaterialMapper;

    @Autowired
    private SysMaterialInventoryCheckService sysMaterialInventoryCheckService;

    /**
     * Provides the per-line drug relation check used by save and update, and the shelf placement
     * step run during confirm.
     */
    @Autowired
    private ExtendServiceImpl extendServiceImpl;



    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysMaterialInventoryInSave(SysMaterialInventoryInSaveDto dto) {
        // Runs before anything is built or written, so the status check it performs can stop the
        // save with no rows inserted.
        sysMaterialInventoryCheckService.sysMaterialInventoryCheckStatus();
        BigDecimal purchaseAmount = new BigDecimal(0);
        SysMaterialInventoryInEntity entity = BeanUtil.copy(dto, SysMaterialInventoryInEntity.class);
        // The header id is generated before the loop because each detail line stores it as
        // materialInventoryInId.
        String materialInventoryInId = UUIDUtils.getRandom(6, true);
        entity.setId(materialInventoryInId);
        entity.setAuditStatus(DictEnums.AUDIT_STATUS_WAIT.getCode());

        SysUserEntity userInfo = commonRequest.getUserInfo();
        if (null != userInfo) {
            entity.setWarehousingUse(userInfo.getUserName());
        }
        List<SysMaterialInventoryInPrescriptionSaveDto> prescripList = dto.getPrescripList();
        // The submitted lines are changed in place and the same list is batch-saved after the
        // header insert. An empty list yields a header total of "0".
        for (SysMaterialInventoryInPrescriptionSaveDto n : prescripList) {
            extendServiceImpl.materialCheckDrugRelation(n.getQuantity(),dto.getTenantId(),n.getDrugsId());

            n.setTenantId(dto.getTenantId());
            n.setMaterialInventoryInId(materialInventoryInId);
            n.setId(UUIDUtils.getRandom(6, true));
            // Stored as text, for example retail 12.00 minus purchase 9.50 gives "2.50".
            n.setPurchaseSalesDifference(n.getRetailPrice().subtract(n.getPurchasePrice()).toString());
            // Running total of quantity times purchase price, for example 3 at 2.50 plus 2 at 4.00
            // gives 15.50.
            purchaseAmount = purchaseAmount.add(new BigDecimal(n.getQuantity()).multiply(n.getPurchasePrice()));
        }
        entity.setPurchaseAmount(purchaseAmount.toString());
        // The header goes in first, and its row count is passed to ExceptionUtils with the
        // insert-error code before the lines are saved.
        int rows = sysMaterialInventoryInMapper.insert(entity);
        ExceptionUtils.createException(log, rows,
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_INSERT_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_INSERT_ERROR.getName());
        sysMaterialInventoryInPrescriptionService.sysMaterialInventoryInPrescriptionSaveBatch(prescripList);
    }

    /**
     * Paging and filtering are done entirely by the mapper query; the page object is passed
     * through unchanged.
     */
    @Override
    public IPage<SysMaterialInventoryInVo> sysMaterialInventoryInSelect(Page page, SysMaterialInventoryInDto entity) {
        IPage<SysMaterialInventoryInVo> list = sysMaterialInventoryInMapper.sysMaterialInventoryInSelect(page, entity);
        return list;
    }

    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysMaterialInventoryInUpdate(SysMaterialInventoryInUpdateDto dto) {
        // The total is recomputed only when lines are submitted; otherwise the entity keeps
        // whatever purchaseAmount the copy from the dto produced.
        BigDecimal purchaseAmount = new BigDecimal(0);
        SysMaterialInventoryInEntity entity = BeanUtil.copy(dto, SysMaterialInventoryInEntity.class);

        List<SysMaterialInventoryInPrescriptionUpdateDto> list = dto.getPrescripList();
        if (!CollectionUtils.isEmpty(list)) {
            for (SysMaterialInventoryInPrescriptionUpdateDto n : list) {
                purchaseAmount = purchaseAmount.add(new BigDecimal(n.getQuantity()).multiply(n.getPurchasePrice()));
            }
            // 根据修改的明细来计算总价
            entity.setPurchaseAmount(purchaseAmount.toString());
            // The total is computed in a separate pass, so it reflects every submitted line even
            // if a later line's relation check or update stops the loop.
            for (SysMaterialInventoryInPrescriptionUpdateDto n : list) {
                extendServiceImpl.materialCheckDrugRelation(n.getQuantity(),dto.getTenantId(),n.getDrugsId());

                n.setTenantId(dto.getTenantId());
                sysMaterialInventoryInPrescriptionService.sysMaterialInventoryInPrescriptionUpdate(n);
            }
        }
        // Matching on both id and tenant keeps an update from touching another tenant's order; the
        // row count then goes to ExceptionUtils.
        int rows = sysMaterialInventoryInMapper.update(entity, Wrappers.<SysMaterialInventoryInEntity>lambdaUpdate()
                .eq(SysMaterialInventoryInEntity::getId, entity.getId())
                .eq(SysMaterialInventoryInEntity::getTenantId, entity.getTenantId()));
        ExceptionUtils.createException(log, rows,
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_UPDATE_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_UPDATE_ERROR.getName());

    }

    /**
     * Delete is delegated whole to a custom mapper statement that takes the filter dto.
     */
    @Override
    public void sysMaterialInventoryInDelete(SysMaterialInventoryInDto entity) {
        sysMaterialInventoryInMapper.sysMaterialInventoryInDelete(entity);
    }

    @Override
    public List<SysMaterialInventoryInPrescriptionEntity> sysMaterialInventoryInDetail(String id) {
        List<SysMaterialInventoryInPrescriptionEntity> list = sysMaterialInventoryInPrescriptionMapper.selectList(
                Wrappers.<SysMaterialInventoryInPrescriptionEntity>lambdaQuery()
                        .eq(SysMaterialInventoryInPrescriptionEntity::getMaterialInventoryInId, id)
                        .eq(SysMaterialInventoryInPrescriptionEntity::getDelFlag, "0"));
        return list;
    }

    @Override
    public void sysMaterialInventoryInCancel(String id, Integer tenantId) {
        // Only the status field is set, so the update writes nothing else on the header.
        SysMaterialInventoryInEntity entity = new SysMaterialInventoryInEntity();
        entity.setAuditStatus(DictEnums.AUDIT_STATUS_CANCEL.getCode());
        // Requiring the waiting status means a confirmed or already cancelled order matches zero
        // rows; that count is then passed to ExceptionUtils with the update-error code.
        int rows = sysMaterialInventoryInMapper.update(entity,
                Wrappers.<SysMaterialInventoryInEntity>lambdaUpdate().eq(SysMaterialInventoryInEntity::getId, id)
                        .eq(SysMaterialInventoryInEntity::getTenantId, tenantId)
                        .eq(SysMaterialInventoryInEntity::getAuditStatus, DictEnums.AUDIT_STATUS_WAIT.getCode()));
        ExceptionUtils.createException(log, rows,
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_UPDATE_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_UPDATE_ERROR.getName());
    }

    /**
     * 入库确认
     * 
     * @param id 入库列表id
     * @param tenantId 租户id
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysMaterialInventoryInConfirm(String id, Integer tenantId) {
        // The order is read first so its status can be checked and it can be handed to shelf
        // placement and addInventory.
        SysMaterialInventoryInEntity entry = sysMaterialInventoryInMapper.selectOne(Wrappers.<SysMaterialInventoryInEntity>lambdaUpdate()
                .eq(SysMaterialInventoryInEntity::getId, id)
                .eq(SysMaterialInventoryInEntity::getTenantId, tenantId));
        // Passes true when the order is no longer waiting, paired with the already-confirmed error
        // code, before any stock is touched.
        ExceptionUtils.createException(log, !DictEnums.AUDIT_STATUS_WAIT.getCode().equals(entry.getAuditStatus()),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_IN_STATUS_ALREADY_CONFIRM_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_IN_STATUS_ALREADY_CONFIRM_ERROR.getName());

        // Shelf placement runs before the status change, inside the same transaction as the rest
        // of confirm.
        extendServiceImpl.inMaterialPositionShelf(entry);

        SysMaterialInventoryInEntity entity = new SysMaterialInventoryInEntity();
        entity.setAuditStatus(DictEnums.AUDIT_STATUS_ALREADY.getCode());
        // This one timestamp becomes the confirm time on the header and, through addInventory, the
        // in/out time of every stock record.
        entity.setConfirmTime(new Date());
        SysUserEntity userInfo = commonRequest.getUserInfo();
        if (null != userInfo) {
            entity.setReviewedBy(userInfo.getUserName());
        }
        // The waiting status is checked again in the update itself, so a confirm or cancel that
        // lands after the read above matches zero rows.
        int rows = sysMaterialInventoryInMapper.update(entity,
                Wrappers.<SysMaterialInventoryInEntity>lambdaUpdate().eq(SysMaterialInventoryInEntity::getId, id)
                        .eq(SysMaterialInventoryInEntity::getTenantId, tenantId)
                        .eq(SysMaterialInventoryInEntity::getAuditStatus, DictEnums.AUDIT_STATUS_WAIT.getCode()));
        ExceptionUtils.createException(log, rows,
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_UPDATE_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_UPDATE_ERROR.getName());

        // The stock records are written only after the status update; the transaction covers them
        // together, so a BusinessException or runtime exception here also undoes the status
        // change. The returned list is not used.
        addInventory(id, tenantId, entry, entity.getConfirmTime());
    }

    /**
     * 添加期初期末
     * @param entry 入库记录
     * @param saveDtoList 进销存记录
     * @param tenantId 租户id
     */
    public void addStartAndEnd(SysMaterialInventoryInEntity entry,List<SysMaterialInventorySaveDto> saveDtoList,Integer tenantId){
        Date date = entry.getWarehousingTime();
        String year = DateUtils.dateFormat(date,"yyyy");
        String month = DateUtils.dateFormat(date,"MM");
        String day = DateUtils.dateFormat(date,"dd");

        // Each record either adds its actualInventory to an existing row for the same drug, day
        // and tenant, or creates a new row. Two orders of one drug on one day therefore end up in
        // a single row whose inNum is their sum.
        for (SysMaterialInventorySaveDto saveDto : saveDtoList) {
            //是否存在日期与药品id对应的一条记录,有 则更新数量,无 则插入
            SysMaterialInventoryQcQmEntity qcQmEntity = sysMaterialInventoryQcQmMapper.selectOne(Wrappers.<SysMaterialInventoryQcQmEntity>lambdaQuery()
                    .eq(SysMaterialInventoryQcQmEntity::getDrugId,saveDto.getDrugsId())
                    .eq(SysMaterialInventoryQcQmEntity::getDrugYear,year)
                    .eq(SysMaterialInventoryQcQmEntity::getDrugMonth,month)
                    .eq(SysMaterialInventoryQcQmEntity::getDrugDay,day)
                    .eq(SysMaterialInventoryQcQmEntity::getTenantId,tenantId)
            );
            if (null != qcQmEntity){
                qcQmEntity.setInNum(qcQmEntity.getInNum()+saveDto.getActualInventory());
                sysMaterialInventoryQcQmService.sysMaterialInventoryQcQmUpdateEntity(qcQmEntity);
            }else {
                SysMaterialInventoryQcQmSaveDto qcQmSaveDto = new SysMaterialInventoryQcQmSaveDto();
                qcQmSaveDto.setId(UUIDUtils.getRandom(5,true));
                qcQmSaveDto.setDrugYear(year);
                qcQmSaveDto.setDrugMonth(month);
                qcQmSaveDto.setDrugDay(day);
                qcQmSaveDto.setDrugId(saveDto.getDrugsId());
                qcQmSaveDto.setDrugName(saveDto.getDrugsName());
                qcQmSaveDto.setInNum(saveDto.getActualInventory());
                qcQmSaveDto.setTenantId(tenantId);
                sysMaterialInventoryQcQmService.sysMaterialInventoryQcQmSave(qcQmSaveDto);
            }

        }
    }

    /**
     * 按入库明细往进销存里插入记录
     * @param id 入库列表id
     * @param tenantId 租户id
     * @param entry 本次确认的入库记录
     * @param confirmTime 确认时间 同 进销存入库时间
     * @return 插入的进销存记录
     */
    public List<SysMaterialInventorySaveDto> addInventory(String id,Integer tenantId,SysMaterialInventoryInEntity entry,Date confirmTime){
        List<SysMaterialInventorySaveDto> saveDtoList = new ArrayList<>();
        //查询入库明细列表
        List<SysMaterialInventoryInPrescriptionEntity> list = sysMaterialInventoryInPrescriptionMapper.selectList(
                Wrappers.<SysMaterialInventoryInPrescriptionEntity>lambdaQuery()
                        .eq(SysMaterialInventoryInPrescriptionEntity::getMaterialInventoryInId, id)
                        .eq(SysMaterialInventoryInPrescriptionEntity::getTenantId, tenantId)
                        .eq(SysMaterialInventoryInPrescriptionEntity::getDelFlag, '0'));

        for (SysMaterialInventoryInPrescriptionEntity n : list) {
            // Running stock is adjusted line by line before the record is built, so a drug
            // appearing on two lines is found by the second lookup and incremented.
            selectAndCheckSimpleExist(n);
            SysMaterialInventorySaveDto saveDto = BeanUtil.copy(n, SysMaterialInventorySaveDto.class);
            saveDto.setBatchNumber(n.getBatchNumber());
            saveDto.setId(UUIDUtils.getRandom(5, true));
            saveDto.setInventoryId(n.getMaterialInventoryInId());
            saveDto.setActualInventory(n.getQuantity());
            // Example: quantity 4 at purchase 2.50 and retail 3.00 gives a purchase amount of
            // 10.00 and a retail amount of 12.00.
            saveDto.setPurchaseAmount(new BigDecimal(n.getQuantity()).multiply(n.getPurchasePrice()));
            saveDto.setRetailAmount(new BigDecimal(n.getQuantity()).multiply(n.getRetailPrice()));
            saveDto.setInOutType(DictEnums.IN_OUT_TYPE_IN.getCode());
            // The in/out method comes from the header, while the type is always the inbound code.
            saveDto.setInOutMethod(entry.getWarehousingMethod());
            saveDto.setInOutTime(confirmTime);
            saveDto.setPurchasePrice(n.getPurchasePrice());
            saveDto.setRetailPrice(n.getRetailPrice());
            saveDtoList.add(saveDto);
        }
        // 批量插入 进销存
        sysMaterialInventoryMapper.sysMaterialInventorySaveBatch(saveDtoList);
        return saveDtoList;
    }

    /**
     * 查询进销存简单表是否存在当前药品
     * @param n 入库明细
     */
    private void selectAndCheckSimpleExist(SysMaterialInventoryInPrescriptionEntity n) {
        //查询是否有此药品存在,并更新库存信息
        SysMaterialInventorySimpleEntity simpleMaterialEntity =
                sysMaterialInventorySimpleMapper.selectOne(Wrappers.<SysMaterialInventorySimpleEntity>lambdaQuery()
                        .eq(SysMaterialInventorySimpleEntity::getDrugsId, n.getDrugsId())
                        .eq(SysMaterialInventorySimpleEntity::getTenantId, n.getTenantId())
                        .eq(SysMaterialInventorySimpleEntity::getDelFlag, "0"));

        if (null != simpleMaterialEntity) {
            // On this path only the actual inventory and the purchase amount change; the stored
            // retail amount is left as it was.
            simpleMaterialEntity.setActualInventory(simpleMaterialEntity.getActualInventory() + n.getQuantity());
            simpleMaterialEntity.setPurchaseAmount(simpleMaterialEntity.getPurchaseAmount()
                    .add(new BigDecimal(n.getQuantity()).multiply(n.getPurchasePrice())));
            sysMaterialInventorySimpleService.sysMaterialInventorySimpleUpdateEntity(simpleMaterialEntity);
        } else {
            SysMaterialInventorySimpleSaveDto simpleDto =
                    BeanUtil.copy(n, SysMaterialInventorySimpleSaveDto.class);
            simpleDto.setId(UUIDUtils.getRandom(5, true));
            simpleDto.setActualInventory(n.getQuantity());
            simpleDto.setPurchaseAmount(new BigDecimal(n.getQuantity()).multiply(n.getPurchasePrice()));
            simpleDto.setRetailPriceAmount(new BigDecimal(n.getQuantity()).multiply(n.getRetailPrice()));
            simpleDto.setTenantId(n.getTenantId());

            // The drug's material record is looked up only to copy its pinyin. If it is absent,
            // pinyin stays whatever the bean copy produced.
            SysMaterialEntity entity = sysMaterialMapper.selectOne(Wrappers.<SysMaterialEntity>lambdaQuery()
                    .eq(SysMaterialEntity::getId, simpleDto.getDrugsId()));
            if (null != entity){
                simpleDto.setPinyin(entity.getMaterialPinyin());
            }

            sysMaterialInventorySimpleService.sysMaterialInventorySimpleSave(simpleDto);
        }

    }


}
