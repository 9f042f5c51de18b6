/*
 * Keeps shelf-position stock for drugs and materials in step with inbound, outbound, stock-check
 * and return flows. Most public methods first call checkEnableShelf on a per-tenant parameter:
 * position_shelf is keyed by warehouse and material_position_shelf by material id. When shelves
 * are not enabled, these methods return early or pick the alternate query. Small-unit quantities
 * are validated and turned into whole pieces through the conversion number from checkRelation.
 * Shelf current quantities are then moved within zero and the upper limit, each shelf is updated
 * as it goes, and movement rows go to sys_shelf_pharmacy in one batch at the end; returns add the
 * stock back, copy those rows to a back-log table and delete them.
 */
package com.eltavel.sys.web.call_function;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacySaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckDto;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventorySaveDto;
import com.eltavel.sys.api.dto.shelf.SysShelfDto;
import com.eltavel.sys.api.dto.shelf.SysShelfPharmacySaveDto;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyCheckPrescriptionEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyInEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyInPrescriptionEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyStorageEntity;
import com.eltavel.sys.api.model.material.SysMaterialEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryInEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryInPrescriptionEntity;
import com.eltavel.sys.api.model.shelf.SysDrugNumberRelationEntity;
import com.eltavel.sys.api.model.shelf.SysShelfEntity;
import com.eltavel.sys.api.model.shelf.SysShelfPharmacyBackLogEntity;
import com.eltavel.sys.api.model.shelf.SysShelfPharmacyEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.SysParamVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;
import com.eltavel.sys.api.vo.shelf.SysShelfVo;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugNumberRelationMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyCheckMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyInPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacySimpleMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyStorageMapper;
import com.eltavel.sys.data.repository.SysMaterialInventoryInPrescriptionMapper;
import com.eltavel.sys.data.repository.SysMaterialInventoryMapper;
import com.eltavel.sys.data.repository.SysMaterialMapper;
import com.eltavel.sys.data.repository.SysParamMapper;
import com.eltavel.sys.data.repository.SysShelfMapper;
import com.eltavel.sys.data.repository.SysShelfPharmacyBackLogMapper;
import com.eltavel.sys.data.repository.SysShelfPharmacyMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysParamService;
import com.eltavel.sys.web.service.SysShelfService;
import com.eltavel.sys.web.service.impl.SysShelfServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExtendServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(ExtendServiceImpl.class);

    @Autowired
    private SysDrugPharmacyStorageMapper sysDrugPharmacyStorageMapper;

    @Autowired
    private SysParamMapper sysParamMapper;

    @Autowired
    private SysDrugPharmacyInPrescriptionMapper sysDrugPharmacyInPrescriptionMapper;

    @Autowired
    private SysShelfMapper sysShelfMapper;

    @Autowired
    private SysShelfPharmacyMapper sysShelfPharmacyMapper;

    @Autowired
    private SysDrugNumberRelationMapper sysDrugNumberRelationMapper;

    @Autowired
    private SysParamService sysParamService;

    @Autowired
    private SysDrugPharmacyMapper sysDrugPharmacyMapper;

    @Autowired
    private SysShelfService sysShelfService;

    @Autowired
    private SysDrugPharmacySimpleMapper sysDrugPharmacySimpleMapper;

    @Autowired
    private SysShelfServiceImpl sysShelfServiceImpl;

    @Autowired
    private SysShelfPharmacyBackLogMapper sysShelfPharmacyBackLogMapper;

    @Autowired
    private SysDrugMapper sysDrugMapper;

    @Autowired
    private SysMaterialMapper sysMaterialMapper;

    @Autowired
    private SysMaterialInventoryInPrescriptionMapper sysMaterialInventoryInPrescriptionMapper;

    @Autowired
    private SysMaterialInventoryMapper sysMaterialInventoryMapper;

    /**
     * Supplies the current user id, stamped as createId on every movement row written here.
     */
    @Autowired
    private CommonRequest commonRequest;

    @Autowired
    private SysDrugPharmacyCheckMapper sysDrugPharmacyCheckMapper;


    /**
     * The check applies only to warehouses whose storage record has shelfCheck "1". For those, an
     * entry whose shelfUpdate is "0" is reported as the confirm-check-shelf error; any other value
     * passes.
     */
    public void checkShelf(SysDrugPharmacyInEntity entry) {
        SysDrugPharmacyStorageEntity storageEntity = sysDrugPharmacyStorageMapper.selectById(entry.getWarehousingWarehouse());
        if ("1".equals(storageEntity.getShelfCheck())) {
            ExceptionUtils.createException(log, "0".equals(entry.getShelfUpdate()),
                    SysDrugEnum.SYS_DRUG_PHARMACY_CONFIRM_CHECK_SHELF_ERROR.getCode(),
                    SysDrugEnum.SYS_DRUG_PHARMACY_CONFIRM_CHECK_SHELF_ERROR.getName());
        }
    }

    /**
     * Places each line of an inbound drug entry onto shelves when position shelves are enabled for
     * the entry's warehouse. The entry and each line are copied into the shared Common types so
     * setPharmacyEntity serves drugs and materials alike. Type "1" marks drugs, and each line gets
     * a fresh list, so rows are batch-saved line by line.
     */
    public void inDrugPositionShelf(SysDrugPharmacyInEntity entry) {
        if (checkEnableShelf(entry.getTenantId(), entry.getWarehousingWarehouse(), "position_shelf")) {
            return;
        }
        List<SysDrugPharmacyInPrescriptionEntity> list = sysDrugPharmacyInPrescriptionMapper.selectList(Wrappers.<SysDrugPharmacyInPrescriptionEntity>lambdaQuery()
                .eq(SysDrugPharmacyInPrescriptionEntity::getDrugPharmacyInId, entry.getId())
                .eq(SysDrugPharmacyInPrescriptionEntity::getTenantId, entry.getTenantId()));
        for (SysDrugPharmacyInPrescriptionEntity n : list) {
            int quantity = n.getQuantity();
            List<SysShelfPharmacySaveDto> shelfPharmacyList = new ArrayList<>(5);
            CommonPharmacyEntity commonPharmacyEntity = copyProperties(entry, new CommonPharmacyEntity());
            CommonPrescriptionEntity commonPrescriptionEntity = copyProperties(n, new CommonPrescriptionEntity());
            setPharmacyEntity(quantity, commonPharmacyEntity, getDrugType(n.getDrugsName()),
                    "1", shelfPharmacyList, commonPrescriptionEntity);
        }
    }

    /**
     * Unlike the drug variant, enablement is looked up per material id inside the loop. One
     * inbound entry can therefore place some lines on shelves and skip others. Placed lines are
     * written with type "2".
     */
    public void inMaterialPositionShelf(SysMaterialInventoryInEntity entry) {
        List<SysMaterialInventoryInPrescriptionEntity> list = sysMaterialInventoryInPrescriptionMapper
                .selectList(Wrappers.<SysMaterialInventoryInPrescriptionEntity>lambdaQuery()
                        .eq(SysMaterialInventoryInPrescriptionEntity::getMaterialInventoryInId, entry.getId())
                        .eq(SysMaterialInventoryInPrescriptionEntity::getTenantId, entry.getTenantId()));
        for (SysMaterialInventoryInPrescriptionEntity n : list) {

            if (checkEnableShelf(entry.getTenantId(), n.getDrugsId(), "material_position_shelf")) {
                continue;
            }

            int quantity = n.getQuantity();
            List<SysShelfPharmacySaveDto> shelfPharmacyList = new ArrayList<>(5);
            CommonPharmacyEntity commonPharmacyEntity = copyProperties(entry, new CommonPharmacyEntity());
            CommonPrescriptionEntity commonPrescriptionEntity = copyProperties(n, new CommonPrescriptionEntity());
            setPharmacyEntity(quantity, commonPharmacyEntity, getDrugType(n.getDrugsName()),
                    "2", shelfPharmacyList, commonPrescriptionEntity);
        }
    }

    /**
     * Applies stock-check gains and losses to shelves. plNumber is the signed difference in small
     * units; it must be a whole multiple of the drug's conversion number and is divided into
     * pieces. Example: plNumber -20 with number 10 gives quantity -2 and in-out type "4", while 30
     * gives 3 and type "3". Zero also falls to "4".
     */
    public void drugCheckPositionShelf(Integer tenantId, String warehouse,
                                       List<SysDrugPharmacyCheckPrescriptionEntity> list) {
        if (checkEnableShelf(tenantId, warehouse, "position_shelf")) {
            return;
        }
        List<String> ids = list.stream().map(SysDrugPharmacyCheckPrescriptionEntity::getDrugsId)
                .collect(Collectors.toList());
        // Drugs are loaded in one query, limited to the tenant's non-deleted rows, and grouped by
        // id for lookup in the loop. Each check line's drug must be among them.
        List<SysDrugEntity> drugList = sysDrugMapper.selectList(Wrappers.<SysDrugEntity>lambdaQuery()
                .in(SysDrugEntity::getId, ids)
                .eq(SysDrugEntity::getTenantId, tenantId)
                .eq(SysDrugEntity::getDelFlag, "0"));
        Map<String, List<SysDrugEntity>> drugMap = drugList.stream().collect(Collectors.groupingBy(SysDrugEntity::getId));

        List<SysShelfPharmacySaveDto> saveDtoList = new ArrayList<>();
        for (SysDrugPharmacyCheckPrescriptionEntity entry : list) {

            SysShelfPharmacySaveDto saveDto = BeanUtil.copy(entry, SysShelfPharmacySaveDto.class);
            SysDrugEntity sysDrugEntity = drugMap.get(entry.getDrugsId()).get(0);
            // The conversion is read directly here, keyed by the drug's third code, rather than
            // through checkRelation.
            SysDrugNumberRelationEntity relationEntity = sysDrugNumberRelationMapper.selectOne(Wrappers.<SysDrugNumberRelationEntity>lambdaQuery()
                    .eq(SysDrugNumberRelationEntity::getTenantId, tenantId)
                    .eq(SysDrugNumberRelationEntity::getThirdCode, sysDrugEntity.getThirdCode()));

            saveDto.setSmallQuantity(entry.getPlNumber());
            saveDto.setId(UUIDUtils.getRandom(6, true));

            // Math.abs is used because Java's % keeps the sign of the dividend. Divisibility is
            // tested on the magnitude while the division below keeps the sign; -20 / 10 is exactly
            // -2.
            ExceptionUtils.createException(log, Math.abs(saveDto.getSmallQuantity().intValue())
                            % relationEntity.getNumber().intValue() > 0, "500", "入库保存校验《袋/个 -> 件》【" + Math.abs(saveDto.getSmallQuantity().intValue())
                            + "】不是整件数【" + sysDrugEntity.getDrugsName() + " : " + sysDrugEntity.getThirdCode()
                            + "；转换关系：" + relationEntity.getNumber() + "袋/个1件】");

            saveDto.setQuantity(saveDto.getSmallQuantity().intValue() / relationEntity.getNumber().intValue());
            saveDto.setWarehouse(warehouse);

            if (entry.getPlNumber().intValue() > 0) {
                saveDto.setInOutType("3");
            } else {
                saveDto.setInOutType("4");
            }

            // The shelf to adjust is the one named on the check line, found by shelf number within
            // the tenant.
            SysShelfEntity sysShelfEntity = sysShelfMapper.selectOne(Wrappers.<SysShelfEntity>lambdaQuery()
                    .eq(SysShelfEntity::getShelfNumber, entry.getShelfNumber())
                    .eq(SysShelfEntity::getTenantId, tenantId));

            // New shelf level, e.g. current 8 with quantity -2 gives 6. It must stay between 0 and
            // upperLimit; otherwise the drug, difference, stock and limit are reported.
            int quantity = sysShelfEntity.getCurrentQuantity().intValue() + saveDto.getQuantity().intValue();

            ExceptionUtils.createException(log, quantity > sysShelfEntity.getUpperLimit().intValue(), "500",
                "盘点数量超限额；药品：" + entry.getDrugsName()
                    + "；盈亏数量：" + entry.getPlNumber() + "；当前库存数：" + sysShelfEntity.getCurrentQuantity()
                    + "；上限：" + sysShelfEntity.getUpperLimit());

            ExceptionUtils.createException(log, quantity < 0, "500",
                "盘点数量小于0；药品：" + entry.getDrugsName()
                    + "；盈亏数量：" + entry.getPlNumber() + "；当前库存数：" + sysShelfEntity.getCurrentQuantity()
                    + "；上限：" + sysShelfEntity.getUpperLimit());


            // Each shelf is written back as its line is processed. The movement rows of all lines
            // are inserted together after the loop.
            sysShelfEntity.setCurrentQuantity(quantity);
            sysShelfMapper.updateById(sysShelfEntity);
            saveDtoList.add(saveDto);
        }
        sysShelfPharmacyMapper.sysShelfPharmacySaveBatch(saveDtoList);
    }


    /**
     * Spreads one inbound line over the tenant's shelves of the given shelf type, with "1" as the
     * third filter to sysShelfSelect, in the order the mapper returns them. The small-unit
     * quantity is first validated and converted to pieces by checkRelation. Each shelf then takes
     * as much as its actualInventory allows until nothing remains.
     */
    private void setPharmacyEntity(Integer quantity, CommonPharmacyEntity entry, String shelfType,
                                   String type, List<SysShelfPharmacySaveDto> shelfPharmacyList,
                                   CommonPrescriptionEntity n) {

        // checkRelation validates n.getQuantity(); both callers pass that same value as quantity,
        // so validation and division use one number. Example: 250 bags with conversion 10 pass and
        // become 25 pieces.
        Integer relationNumber = checkRelation(n.getQuantity(), n.getTenantId(), n.getDrugsId(), type);
        quantity = quantity.intValue() / relationNumber.intValue();

        List<SysShelfVo> shelfList = sysShelfMapper.sysShelfSelect(entry.getTenantId(), shelfType, "1");
        for (SysShelfVo sysShelfVo : shelfList) {

            // Holds the pieces placed on this shelf; it is used only in the over-limit message.
            Integer currentQuantity = 0;

            SysShelfPharmacySaveDto saveDto = new SysShelfPharmacySaveDto();
            // Once quantity reaches 0, later shelves are skipped, with neither a row nor an
            // update.
            if (quantity.intValue() > 0) {
                saveDto.setShelfNumber(sysShelfVo.getShelfNumber());
                saveDto.setId(UUIDUtils.getRandom(6, true));
                saveDto.setTenantId(entry.getTenantId());
                saveDto.setType(type);
                saveDto.setInOutType("1");
                saveDto.setInventoryId(entry.getId());
                saveDto.setBatchNumber(n.getBatchNumber());
                saveDto.setWarehouse(entry.getWarehousingWarehouse());
                saveDto.setDrugsId(n.getDrugsId());
                saveDto.setDrugsName(n.getDrugsName());
                saveDto.setPurchasePrice(n.getPurchasePrice());
                saveDto.setEffectiveTime(n.getEffectiveTime());
                saveDto.setCreateId(commonRequest.getUserId());

                // actualInventory is treated as the number of pieces this shelf can still take.
                // Example: 25 pieces over shelves with room 10 then 20. The first takes 10
                // (smallQuantity 100), leaving 15; the second takes all 15 (smallQuantity 150),
                // and quantity drops to 0.
                if (quantity.intValue() <= sysShelfVo.getActualInventory().intValue()) {
                    saveDto.setSmallQuantity(quantity.intValue() * relationNumber.intValue());
                    saveDto.setQuantity(quantity);
                    currentQuantity = quantity;

                    sysShelfVo.setCurrentQuantity(sysShelfVo.getCurrentQuantity().intValue() + quantity.intValue());
                    quantity = 0;
                    shelfPharmacyList.add(saveDto);
                } else {
                    // The shelf is filled to its room and the rest carries over to the next shelf.
                    quantity = quantity.intValue() - sysShelfVo.getActualInventory().intValue();
                    currentQuantity = sysShelfVo.getActualInventory();
                    sysShelfVo.setCurrentQuantity(sysShelfVo.getCurrentQuantity().intValue() + sysShelfVo.getActualInventory().intValue());

                    saveDto.setSmallQuantity(sysShelfVo.getActualInventory().intValue() * relationNumber.intValue());
                    saveDto.setQuantity(sysShelfVo.getActualInventory());
                    shelfPharmacyList.add(saveDto);
                }

                // The raised current quantity is still checked against upperLimit, so a shelf
                // whose current plus room exceeds the limit is reported.
                ExceptionUtils.createException(log, sysShelfVo.getCurrentQuantity().intValue() > sysShelfVo.getUpperLimit().intValue(), "500",
                        "【" + n.getDrugsName() + "】货品在进行【" + sysShelfVo.getShelfNumber() + "货架号入库货品时超出上限】【上限："
                                + sysShelfVo.getUpperLimit() + "；当前:" + sysShelfVo.getCurrentQuantity() + "；入库：" + currentQuantity + "】");

                // The shelf is written back as soon as it is filled, before the leftover check
                // below. Movement rows are inserted only after all shelves have been updated.
                SysShelfEntity shelfEntity = BeanUtil.copy(sysShelfVo, SysShelfEntity.class);
                sysShelfMapper.updateById(shelfEntity);
            }
        }

        // Pieces left after the last shelf mean there is not enough space. The message gives
        // pieces and bags, the bags being pieces times the conversion number.
        ExceptionUtils.createException(log, quantity.intValue() > 0, "500",
                "货架号剩余空间不足，【" + n.getDrugsName() + "】货品剩余【" + quantity + "件"
                        + "（" + quantity.intValue() * relationNumber.intValue() + "袋）】无法入库");

        sysShelfPharmacyMapper.sysShelfPharmacySaveBatch(shelfPharmacyList);
    }

    /**
     * Returns batch details for drugs in an outbound warehouse. The plain query is used when
     * position shelves are disabled, the "2" query when they are enabled.
     */
    public List<SysDrugPharmacyVo> getDrugBatchDetail(List<String> drugsIds, String outboundWarehouse, Integer tenantId) {
        List<SysDrugPharmacyVo> sysDrugPharmacyVos;

        if (checkEnableShelf(tenantId, outboundWarehouse, "position_shelf")) {
            sysDrugPharmacyVos = sysDrugPharmacyMapper.sysDrugPharmacySelectByDrugsId(drugsIds, outboundWarehouse, tenantId);
            return sysDrugPharmacyVos;
        }

        sysDrugPharmacyVos = sysDrugPharmacyMapper.sysDrugPharmacySelectByDrugsId2(drugsIds, outboundWarehouse, tenantId);
        return sysDrugPharmacyVos;
    }

    /**
     * The single material id is wrapped in a list to reuse the list-taking mapper methods.
     * Enablement is keyed by that id, and the enabled path queries through the drug pharmacy
     * mapper's material method.
     */
    public List<SysMaterialInventoryVo> getMaterialBatchDetail(String drugsId, Integer tenantId) {
        List<String> drugsIds = new ArrayList<>(1);
        drugsIds.add(drugsId);

        List<SysMaterialInventoryVo> list;

        if (checkEnableShelf(tenantId, drugsIds.get(0), "material_position_shelf")) {
            list = sysMaterialInventoryMapper.sysMaterialInventorySelectByDrugsId(drugsIds, tenantId);
            return list;
        }

        list = sysDrugPharmacyMapper.sysMaterialPharmacySelectByDrugsId2(drugsIds, tenantId);
        return list;
    }

    /**
     * Records drug outbound movements on shelves. The save DTOs are copied by property name into
     * shelf DTOs, which must already carry shelf number, drug id and name, tenant id and a signed
     * actualInventory.
     */
    public void sysDrugShelfPharmacyOutSaveBatch(List<SysDrugPharmacySaveDto> saveDtoList, String warehouse, Integer tenantId) {
        if (checkEnableShelf(tenantId, warehouse, "position_shelf")) {
            return;
        }

        List<SysShelfPharmacySaveDto> list = BeanUtil.copyList(saveDtoList, SysShelfPharmacySaveDto.class);
        sysShelfPharmacyOutSaveBatch(list, tenantId, "1");
    }

    /**
     * Lines are grouped by material id, so enablement is checked once per material. Each enabled
     * material's lines are saved as a separate batch, and disabled materials are left out
     * entirely.
     */
    public void sysMaterialShelfPharmacyOutSaveBatch(List<SysMaterialInventorySaveDto> saveDtoList, Integer tenantId) {
        Map<String, List<SysMaterialInventorySaveDto>> drugsIdMap = saveDtoList.stream()
                .collect(Collectors.groupingBy(SysMaterialInventorySaveDto::getDrugsId));

        List<SysShelfPharmacySaveDto> list;

        for (Map.Entry<String, List<SysMaterialInventorySaveDto>> entry : drugsIdMap.entrySet()) {
            if (checkEnableShelf(tenantId, entry.getKey(), "material_position_shelf")) {
                continue;
            }

            list = BeanUtil.copyList(entry.getValue(), SysShelfPharmacySaveDto.class);
            sysShelfPharmacyOutSaveBatch(list, tenantId, "2");
        }

    }

    /**
     * Applies signed movements to shelves. actualInventory is the small-unit amount: it is copied
     * to smallQuantity, checked against the conversion and divided into pieces, and the pieces are
     * added to the shelf. Outbound amounts are thus expected to be negative.
     */
    private void sysShelfPharmacyOutSaveBatch(List<SysShelfPharmacySaveDto> list, Integer tenantId, String type) {
        for (SysShelfPharmacySaveDto n : list) {
            n.setType(type);
            n.setCreateId(commonRequest.getUserId());
            n.setSmallQuantity(n.getActualInventory());

            // The conversion uses the DTO's own tenantId, while the shelf lookup below uses the
            // method argument.
            Integer relationNumber = checkRelation(n.getActualInventory(), n.getTenantId(), n.getDrugsId(), type);
            n.setQuantity(n.getActualInventory().intValue() / relationNumber.intValue());

            // Shelves are fetched by the type derived from the name, with a null third filter.
            // They are then indexed by shelf number to find the one named on the DTO; an unknown
            // shelf number is reported.
            List<SysShelfVo> shelfList = sysShelfMapper.sysShelfSelect(tenantId, getDrugType(n.getDrugsName()), null);

            Map<String, List<SysShelfVo>> shelfMap = shelfList.stream().collect(Collectors.groupingBy(SysShelfVo::getShelfNumber));
            List<SysShelfVo> sysShelfVoList = shelfMap.get(n.getShelfNumber());

            ExceptionUtils.createException(log, CollectionUtils.isEmpty(sysShelfVoList), "500",
                    "【sysShelfPharmacySaveBatch】出库扣减货架货量未在sys_shelf表查询到" + n.getShelfNumber() + "货位信息");

            SysShelfVo vo = sysShelfVoList.get(0);
            // Example: current 5 with -30 bags at conversion 10 gives quantity -3 and a new level
            // of 2. -60 bags would give -1 and is reported.
            ExceptionUtils.createException(log,
                    vo.getCurrentQuantity().intValue() + n.getQuantity().intValue() < 0, "500",
                    "更新检测到current_quantity字段数量小于0；【货架：" + vo.getShelfNumber()
                            + "；货架剩余数量：" + vo.getCurrentQuantity() + "；出库数量：" + Math.abs(n.getQuantity().intValue()) + "】");

            vo.setCurrentQuantity(vo.getCurrentQuantity().intValue() + n.getQuantity().intValue());
            // Each shelf is updated through SysShelfService per line. All movement rows are
            // inserted together after every shelf has been updated.
            sysShelfService.sysShelfUpdate(BeanUtil.copy(vo, SysShelfEntity.class));
        }
        sysShelfPharmacyMapper.sysShelfPharmacySaveBatch(list);
    }


    /**
     * Paged stock-check search: the plain mapper query when position shelves are disabled for the
     * warehouse, the "2" query when enabled.
     */
    public IPage<SysDrugPharmacyVo> getDrugCheckSearch(Page page, SysDrugPharmacyCheckDto dto) {

        IPage<SysDrugPharmacyVo> list;

        if (checkEnableShelf(dto.getTenantId(), dto.getWarehouse(), "position_shelf")) {
            list = sysDrugPharmacyCheckMapper.sysDrugPharmacyCheckSearch(page, dto);
            return list;
        }

        list = sysDrugPharmacyCheckMapper.sysDrugPharmacyCheckSearch2(page, dto);

        return list;
    }

    /**
     * The same switch for return batch details, keyed by the drug room id.
     */
    public IPage<SysDrugPharmacyVo> getDrugBackBatchDetail(Page page, SysDrugPharmacyDto dto, String drugRoomId) {
        IPage<SysDrugPharmacyVo> list;

        if (checkEnableShelf(dto.getTenantId(), drugRoomId, "position_shelf")) {
            list = sysDrugPharmacySimpleMapper.sysDrugPharmacyBatchDetail(page, dto, drugRoomId);
            return list;
        }

        list = sysDrugPharmacySimpleMapper.sysDrugPharmacyBatchShelfDetail(page, dto, drugRoomId);
        return list;
    }



    /**
     * Reverses a drug document's shelf movements. At least one sys_shelf_pharmacy row with
     * inventory id equal to id is required; sysShelfBack then restores them.
     */
    public void sysDrugShelfBackDrug(String id, Integer tenantId, String warehouse) {
        if (checkEnableShelf(tenantId, warehouse, "position_shelf")) {
            return;
        }

        List<SysShelfPharmacyEntity> sysShelfPharmacyList =
                sysShelfPharmacyMapper.selectList(Wrappers.<SysShelfPharmacyEntity>lambdaQuery()
                        .eq(SysShelfPharmacyEntity::getInventoryId, id)
                        .eq(SysShelfPharmacyEntity::getTenantId, tenantId));

        ExceptionUtils.createException(log, CollectionUtils.isEmpty(sysShelfPharmacyList), "500",
                "【sysDrugShelfBackDrug】药房退药；未在sys_shelf_pharmacy表中通过【inventory_id："
                        + id + "】查询出货架批次信息");

        sysShelfBack(sysShelfPharmacyList, tenantId);
    }

    public void sysMaterialShelfBackDrug(String id, Integer tenantId, List<String> drugsIds) {
        // Skipped only when every listed material has shelves disabled. An empty drugsIds list
        // also returns early, since allMatch on an empty stream is true. Otherwise all rows
        // recorded for the document are reversed.
        if (drugsIds.stream().allMatch(drugsId -> checkEnableShelf(tenantId, drugsId, "material_position_shelf"))) {
            return;
        }
        List<SysShelfPharmacyEntity> sysShelfPharmacyList =
                sysShelfPharmacyMapper.selectList(Wrappers.<SysShelfPharmacyEntity>lambdaQuery()
                        .eq(SysShelfPharmacyEntity::getInventoryId, id)
                        .eq(SysShelfPharmacyEntity::getTenantId, tenantId));

        ExceptionUtils.createException(log, CollectionUtils.isEmpty(sysShelfPharmacyList), "500",
                "【sysMaterialShelfBackDrug】材料退货；未在sys_shelf_pharmacy表中通过【inventory_id："
                        + id + "】查询出货架批次信息");

        sysShelfBack(sysShelfPharmacyList, tenantId);
    }

    /**
     * For each movement row, the magnitude of its piece quantity is added back to its shelf and
     * checked against the upper limit. Then all rows are copied into the back-log table and
     * deleted from sys_shelf_pharmacy.
     */
    private void sysShelfBack(List<SysShelfPharmacyEntity> sysShelfPharmacyList, Integer tenantId) {

        for (SysShelfPharmacyEntity n : sysShelfPharmacyList) {
            SysShelfDto dto = new SysShelfDto();
            dto.setTenantId(tenantId);
            // The shelf is identified by the type derived from the name, using the same mapping
            // used when stock was placed, plus the shelf number.
            dto.setType(getDrugType(n.getDrugsName()));
            dto.setShelfNumber(n.getShelfNumber());

            List<SysShelfVo> shelfList = sysShelfMapper.sysShelfSelectByDto(dto);
            ExceptionUtils.createException(log, CollectionUtils.isEmpty(shelfList), "500",
                    "【sysDrugPharmacyOutBackDrug】药房退药；没有获取到【货位号：" + n.getShelfNumber() + "】");

            SysShelfVo vo = shelfList.get(0);
            // Math.abs makes a negative outbound row restore stock: current 4 with a row of -3
            // gives 7.
            int quantity = vo.getCurrentQuantity().intValue() + Math.abs(n.getQuantity().intValue());
            ExceptionUtils.createException(log, quantity > vo.getUpperLimit().intValue(), "500",
                    "【sysDrugPharmacyOutBackDrug】药房退药超出限额；【上限：" + vo.getUpperLimit() + "；当前库存："
                            + vo.getCurrentQuantity() + "；退回货品：" + Math.abs(n.getQuantity().intValue()) + "件】");

            vo.setCurrentQuantity(quantity);
            sysShelfServiceImpl.sysShelfUpdate(BeanUtil.copy(vo, SysShelfEntity.class));
        }

        List<String> sysShelfPharmacyIds = sysShelfPharmacyList.stream()
                .map(SysShelfPharmacyEntity::getId).collect(Collectors.toList());

        // The back-log insert comes before the deletion, so rows are copied before they are
        // removed. The returned counts b and c are passed to ExceptionUtils with their messages.
        int b = sysShelfPharmacyBackLogMapper.sysShelfPharmacyBackDrugSaveBatch(
                BeanUtil.copyList(sysShelfPharmacyList, SysShelfPharmacyBackLogEntity.class));

        ExceptionUtils.createException(log, b,
                "500", "【sysDrugPharmacyOutBackDrug】药房退药插入备份表数据异常，异常id集合：" + sysShelfPharmacyIds);

        int c = sysShelfPharmacyMapper.deleteBatchIds(sysShelfPharmacyIds);
        ExceptionUtils.createException(log, c, "500",
                "【sysDrugPharmacyOutBackDrug】药房退药，删除sys_shelf_pharmacy表中的出库数据出现异常；");
    }

    /**
     * Validation only. When position shelves are enabled for the warehouse, the quantity must be
     * whole pieces of the drug; the returned conversion number is discarded.
     */
    public void drugCheckDrugRelation(Integer quantity, Integer tenantId,
                                      String drugsId, String warehouse) {
        if (checkEnableShelf(tenantId, warehouse, "position_shelf")) {
            return;
        }
        checkRelation(quantity, tenantId, drugsId, "1");
    }

    /**
     * Same validation for a material, with enablement keyed by the material id.
     */
    public void materialCheckDrugRelation(Integer quantity, Integer tenantId, String drugsId) {
        if (checkEnableShelf(tenantId, drugsId, "material_position_shelf")) {
            return;
        }
        checkRelation(quantity, tenantId, drugsId, "2");
    }

    /**
     * Takes the third code and name from the drug table for type "1" or the material table for
     * type "2". It loads the tenant's conversion for that third code, requires one to exist and
     * requires abs(quantity) to divide evenly. It returns the small units per piece. Example: 35
     * with number 10 leaves 5 and is reported; -40 passes and returns 10.
     */
    public Integer checkRelation(Integer quantity, Integer tenantId, String drugsId, String type) {
        String thirdCode = null;
        String drugsName = null;
        if ("1".equals(type)) {
            SysDrugEntity sysDrugEntity = sysDrugMapper.selectOne(Wrappers.<SysDrugEntity>lambdaQuery()
                    .eq(SysDrugEntity::getId, drugsId).eq(SysDrugEntity::getTenantId, tenantId));
            thirdCode = sysDrugEntity.getThirdCode();
            drugsName = sysDrugEntity.getDrugsName();
        } else if ("2".equals(type)) {
            SysMaterialEntity sysMaterialEntity = sysMaterialMapper.selectOne(Wrappers.<SysMaterialEntity>lambdaQuery()
                    .eq(SysMaterialEntity::getId, drugsId).eq(SysMaterialEntity::getTenantId, tenantId));
            thirdCode = sysMaterialEntity.getThirdCode();
            drugsName = sysMaterialEntity.getMaterialName();
        } else {
            // Any type other than "1" or "2" is reported as not allowed.
            ExceptionUtils.createException(log, true, "500",
                    "【checkRelation】校验货品《 袋/个 -> 件 》的对应关系传入参数type：" + type + "类型不允许");
        }

        SysDrugNumberRelationEntity relation = sysDrugNumberRelationMapper.selectOne(Wrappers.<SysDrugNumberRelationEntity>lambdaQuery()
                .eq(SysDrugNumberRelationEntity::getTenantId, tenantId)
                .eq(SysDrugNumberRelationEntity::getThirdCode, thirdCode));

        ExceptionUtils.createException(log, Objects.isNull(relation), "500",
                "【" + drugsName + "】货品没有《袋/个->件》的转换关系");

        // Divisibility is tested on the magnitude, so inbound positive and outbound negative
        // quantities are treated alike.
        ExceptionUtils.createException(log, Math.abs(quantity.intValue()) % relation.getNumber().intValue() > 0, "500",
                "入库保存校验《袋/个 -> 件》【" + Math.abs(quantity.intValue()) + "】不是整件数【" + drugsName + " : "
        + thirdCode + "；转换关系：" + relation.getNumber() + "袋/个1件】");

        return relation.getNumber();
    }


    /**
     * description: 判断是哪种类型的货品
     * param: [drugsName]
     * return: java.lang.String
     **/
    private String getDrugType(String drugsName) {
        // Checks run in order and the first match wins. A name containing the first substring is
        // type "2" whatever else it contains. The next two branches differ only by a second
        // substring, and every other name is "1". These codes are the shelf types passed to the
        // shelf queries.
        if (drugsName.contains("氨基酸")) {
            return "2";
        } else if (drugsName.contains("碘伏帽") && !drugsName.contains("威高")) {
            return "3";
        } else if (drugsName.contains("碘伏帽") && drugsName.contains("威高")) {
            return "4";
        } else {
            return "1";
        }
    }

    /**
     * description: 参数 paramName 中 key 对应的货架管理未开启时返回 true
     * param: [tenantId, key, paramName]
     * return: boolean
     **/
    private boolean checkEnableShelf(Integer tenantId, String key, String paramName) {
        // Reads the parameter by name and tenant. Its value is a JSON object keyed by warehouse id
        // or material id, each entry holding an "enable" flag. Example: with {"W1":{"enable":1}},
        // key W1 returns false (enabled) and W2 returns true.
        SysParamVo vo = sysParamMapper.selectByName(paramName, tenantId);
        JSONObject json = JSONObject.parseObject(vo.getValue());

        if (Objects.isNull(json)) {
            return Boolean.TRUE;
        }

        JSONObject warehouse;
        // A key with no entry counts as disabled.
        if (Objects.isNull((warehouse = (JSONObject) json.get(key)))) {
            return Boolean.TRUE;
        }

        // Any enable value other than 1 counts as disabled.
        if (1 != (Integer) warehouse.get("enable")) {
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }

    @Data
    private class CommonPharmacyEntity {
        private Integer tenantId;
        private String id;
        private String warehousingWarehouse;
    }

    @Data
    private class CommonPrescriptionEntity {
        private String approvalNumber;
        private String batchNumber;
        private String drugPharmacyInId;
        private String drugsId;
        private String drugsName;
        private Date effectiveTime;
        private String id;
        private String level;
        private String manufacturer;
        private String medicalInsuranceCode;
        private String medicalInsuranceName;
        private BigDecimal purchasePrice;
        private String purchaseSalesDifference;
        private Integer quantity;
        private BigDecimal retailPrice;
        private String specifications;
        private Integer tenantId;
        private String unit;
        private String drugsType;
        private String drugProperties;
        private String supplierId;
        private String supplierName;
        private String shelfNumber;
        private String thirdCode;
        private String internalCode;
    }

    /**
     * Spring's BeanUtils copies readable properties onto same-named writable ones on the target.
     * Any failure is printed and rethrown as BusinessException with code "500". The target is
     * returned so callers can construct it inline.
     */
    private <T> T copyProperties(Object object, T t) {
        try {
            BeanUtils.copyProperties(object, t);
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("500", "【ExtendServiceImpl.copyProperties】copy值报错：" + e.getMessage());
        }
    }


}
