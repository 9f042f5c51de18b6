/*
 * Manages per-tenant, per-warehouse pharmacy stock rows (SysDrugPharmacySimpleEntity), plus the
 * page queries and Excel export built on them. Adding drugs to a warehouse drops drugs that
 * already have a row, looks up drug data through one of three warehouse-specific drug queries, and
 * batch-inserts zeroed stock rows in chunks of 100. Several reads first load the tenant's
 * inventory-alert thresholds through SysInventoryAlertService and copy min/max onto the request
 * DTO, so that step has to run before the mapper query that reads them. Batch-detail pages get a
 * days-to-expiry warning computed here, and the by-batch export uses reflection to rewrite
 * warehouse ids to names and to set stock-status text.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysDrugDto;
import com.eltavel.sys.api.dto.drug.SysDrugComputerPurchasePlainDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleExcel;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.model.SysInventoryAlertEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacySimpleEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyStorageEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.DateUtils;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.drug.SimpleExportByDrugVo;
import com.eltavel.sys.api.vo.drug.SysDrugComputerPurchasePlainVo;
import com.eltavel.sys.api.vo.drug.SysDrugEffectiveWarningVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacySimpleVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyCheckMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyInPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacySimpleMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyStorageMapper;
import com.eltavel.sys.web.call_function.ExtendServiceImpl;
import com.eltavel.sys.web.service.SysDrugPharmacySimpleService;
import com.eltavel.sys.web.service.SysInventoryAlertService;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean with no state of its own beyond the injected mappers and services; all
 * persistence goes through the MyBatis-Plus mappers.
 */
@Service
public class SysDrugPharmacySimpleServiceImpl implements SysDrugPharmacySimpleService {

    /**
     * Passed to ExceptionUtils so update and export failures are logged under this class.
     */
    private static final Logger log = LoggerFactory.getLogger(SysDrugPharmacySimpleServiceImpl.class);

    @Resource
    private SysDrugPharmacySimpleMapper sysDrugPharmacySimpleMapper;

    @Resource
    private SysDrugPharmacyMapper sysDrugPharmacyMapper;

    @Resource
    private SysDrugMapper sysDrugMapper;

    @Resource
    private SysDrugPharmacyInPrescriptionMapper sysDrugPharmacyInPrescriptionMapper;

    @Resource
    private SysDrugPharmacyStorageMapper sysDrugPharmacyStorageMapper;

    /**
     * Supplies the paged batch-detail records that sysDrugPharmacyBatchDetail then annotates with
     * expiry warnings.
     */
    @Autowired
    private ExtendServiceImpl extendServiceImpl;

    /**
     * Source of the tenant's min/max inventory thresholds that the select, export and
     * purchase-plan methods copy onto their DTOs.
     */
    @Autowired
    private SysInventoryAlertService sysInventoryAlertService;

    @Autowired
    private SysDrugPharmacyCheckMapper sysDrugPharmacyCheckMapper;

    @Override
    public void sysDrugPharmacySimpleSave(SysDrugPharmacySimpleSaveDto dto) {
        // Inserts the copied DTO as-is, with no check for an existing row of the same drug and
        // warehouse, unlike sysDrugPharmacySimpleSaveToDual.
        SysDrugPharmacySimpleEntity entity = BeanUtil.copy(dto,SysDrugPharmacySimpleEntity.class);
        //入库
        sysDrugPharmacySimpleMapper.insert(entity);
    }

    @Override
    public ResponseData sysDrugPharmacySimpleSaveToDual(SysDrugPharmacySimpleSaveDto dto) {
        // A blank warehouse is replaced by the default id, and that id also picks the drug query
        // further down.
        String warehouse = dto.getWarehouse();
        if(StringUtils.isBlank(warehouse)){
            //为空时默认中心药房Id
            warehouse = "2024122210263130864";
        }
        //drugsIds没有值判定是用的单个,有值判定是用的多个
        List<String> drugsIds = dto.getDrugsIds();
        // A null id list is replaced with an empty list so the single drugsId below can still be
        // appended.
        if(drugsIds == null){
            drugsIds = new ArrayList<>();
        }
        // The single id and the list are merged. Example: drugsIds [A, B] plus drugsId C gives [A,
        // B, C] for the existence query.
        String drugsId = dto.getDrugsId();
        if(!StringUtils.isBlank(drugsId)){
            drugsIds.add(drugsId);
        }
        //先计算下有没有存在的，这类就不给重复新增
        LambdaQueryWrapper<SysDrugPharmacySimpleEntity> wrapper = Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery()
                .eq(SysDrugPharmacySimpleEntity::getTenantId,dto.getTenantId())
                .in(SysDrugPharmacySimpleEntity::getDrugsId,drugsIds)
                .eq(SysDrugPharmacySimpleEntity::getWarehouse,warehouse);
        // Loads the rows this tenant already has in this warehouse for any of the requested drug
        // ids.
        List<SysDrugPharmacySimpleEntity> list = sysDrugPharmacySimpleMapper.selectList(wrapper);
        //如果有 要给剔除出去
        for (SysDrugPharmacySimpleEntity sysDrugPharmacySimpleEntity : list) {
            // Each existing row removes one occurrence of its drug id. Example: requested [A, B,
            // C] with A already stocked leaves [B, C] to insert.
            String id = sysDrugPharmacySimpleEntity.getDrugsId();
            if(drugsIds.contains(id)){
                drugsIds.remove(drugsIds.indexOf(id));
            }
        }
        //库里没有,开始去添加
        List<SysDrugPharmacySimpleEntity> insertList = new ArrayList<>();
        // If every requested drug already exists, no drug query or insert runs, and success is
        // still returned.
        if(drugsIds.size()>0){
            // The warehouse id picks the drug query. A warehouse matching none of the three ids
            // leaves this null, which becomes an empty list, so nothing is inserted.
            List<SysDrugEntity> sysDrugEntities = null;
            SysDrugDto drugDto = new SysDrugDto();
            drugDto.setDrugIds(drugsIds);
            if("2024122210263130864".equals(warehouse)){
                sysDrugEntities = sysDrugMapper.queryDrugByDual(drugDto);
            }else if ("2025031715504724456".equals(warehouse)){
                sysDrugEntities = sysDrugMapper.queryDrugByDevice(drugDto);
            }else if("2025021410061088294".equals(warehouse)){
                sysDrugEntities = sysDrugMapper.queryDrugByCustom(drugDto);//定制套餐药品找新的
            }
            if(sysDrugEntities == null){
                sysDrugEntities = new ArrayList<>();
            }
            for (SysDrugEntity drugEntity : sysDrugEntities) {
                SysDrugPharmacySimpleEntity entity = BeanUtil.copy(drugEntity,SysDrugPharmacySimpleEntity.class);
                // Each new row gets a fresh id from UUIDUtils.getRandom(5, true) rather than the
                // drug's id, which goes into drugsId.
                entity.setId(UUIDUtils.getRandom(5,true));
                // The stock unit is taken from the drug's large pack unit.
                entity.setUnit(drugEntity.getPackLargeUnits());

                entity.setDrugsId(drugEntity.getId());
                // New rows start with zero actual and occupied stock and a zero purchase amount,
                // and are marked not deleted.
                entity.setActualInventory(0);
                entity.setOccupyInventory(0);
                entity.setPurchaseAmount(new BigDecimal(0));
                entity.setCreateId(dto.getCreateId());
                entity.setDelFlag("0");
                entity.setWarehouse(warehouse);

                entity.setOffline(0);
                entity.setVisitType("1");
                entity.setTenantId(dto.getTenantId());
                insertList.add(entity);
            }
            //调用批量插入，一次插入100条数据
            List<List<SysDrugPharmacySimpleEntity>> collect = IntStream.range(0, (insertList.size() + 99) / 100)
                    .mapToObj(i -> insertList.subList(i * 100, Math.min((i + 1) * 100, insertList.size())))
                    .collect(Collectors.toList());
            collect.forEach(item->{
                // An empty insertList yields zero chunks, so this size guard only skips empty
                // sublists.
                if(item.size() > 0){
                    sysDrugPharmacySimpleMapper.batchInsert(item);
                }
            });
        }
        // Success is returned even when zero rows were inserted.
        return ResponseData.success().save();
    }

    @Override
    public ResponseData sysDrugPharmacySimpleDelToDual(SysDrugPharmacySimpleSaveDto dto) {
        String warehouse = dto.getWarehouse();
        // The warehouse must be non-blank before the delete. sysDrugPharmacySimpleDel instead
        // passes the warehouse straight into its condition.
        if(StringUtils.isBlank(warehouse)){
            return ResponseData.error("没有药房id！");
        }
        // The request's warehouse must be present; the delete targets the warehouse that was
        // sent.
        int delete = sysDrugPharmacySimpleMapper.delete(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery()
                .eq(SysDrugPharmacySimpleEntity::getTenantId,dto.getTenantId())
                .eq(SysDrugPharmacySimpleEntity::getDrugsId,dto.getDrugsId())
                .eq(SysDrugPharmacySimpleEntity::getWarehouse,warehouse));
        // A delete that matches no rows is reported as an error, so removing a drug that is not
        // stocked in that warehouse returns failure.
        if(delete == 0){
            return ResponseData.error("删除失败!");
        }
        return ResponseData.success().delete();
    }

    @Override
    public ResponseData sysDrugPharmacySimpleDel(SysDrugPharmacySimpleSaveDto dto) {
        // Matches tenant, drug and warehouse exactly as given, with no default or blank check on
        // the warehouse.
        int delete = sysDrugPharmacySimpleMapper.delete(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery()
                .eq(SysDrugPharmacySimpleEntity::getTenantId,dto.getTenantId())
                .eq(SysDrugPharmacySimpleEntity::getDrugsId,dto.getDrugsId())
                .eq(SysDrugPharmacySimpleEntity::getWarehouse,dto.getWarehouse()));
        if(delete == 0){
            return ResponseData.error("删除失败!");
        }
        return ResponseData.success().delete();
    }

    @Override
    public IPage<SysDrugPharmacySimpleVo> sysDrugPharmacySimpleSelect(Page page, SysDrugPharmacySimpleDto dto) {
        // Looks up the tenant's alert row and reads min/max from it directly, so a row must exist
        // for the tenant. The values are then copied onto the DTO for the mapper query.
        SysInventoryAlertEntity sysInventoryAlertEntity = new SysInventoryAlertEntity();
        sysInventoryAlertEntity.setTenantId(dto.getTenantId());
        sysInventoryAlertEntity = sysInventoryAlertService.sysInventoryAlertSelectOne(sysInventoryAlertEntity);
        dto.setMinInventory(sysInventoryAlertEntity.getMinInventory());
        dto.setMaxInventory(sysInventoryAlertEntity.getMaxInventory());
        //调用查询方法，获取数据
        String[] warehouseArray = {"2025021410061088294", "2025021410061088295"};
        //定制套餐的口服和注射是单独的，需要在这里再写一套，单独查询逻辑
        if(Arrays.asList(warehouseArray).contains(dto.getWarehouse())){
            // The first id filters on drug types "1", "2" and "3" as a list. The second filters on
            // the single type "3".
            if("2025021410061088294".equals(dto.getWarehouse())){
                List<String> list = new ArrayList<>();
                list.add("1");
                list.add("2");
                list.add("3");
                dto.setDrugsTypeList(list);
            }
            if("2025021410061088295".equals(dto.getWarehouse())){
                dto.setDrugsType("3");
            }

            // The inventory override runs after the page query, so it only changes the returned
            // records.
            IPage<SysDrugPharmacySimpleVo> voPage = sysDrugPharmacySimpleMapper.sysDrugPharmacySimpleSelect4(page, dto);
            //库存固定展示为1000
            voPage.getRecords().stream().forEach(item -> {
                item.setActualInventory(1000);
            });
            return voPage;
        }
        //中心仓库
        if("2024122210263130864".equals(dto.getWarehouse())){
            IPage<SysDrugPharmacySimpleVo> voPage = sysDrugPharmacySimpleMapper.sysDrugPharmacySimpleSelect5(page, dto);
            //库存固定展示为1000
            voPage.getRecords().stream().forEach(item -> {
                item.setActualInventory(1000);
            });
            return voPage;
        }
        // This id uses sysDrugPharmacySimpleSelect6, with the same inventory override as the two
        // branches above.
        if("2025031715504724456".equals(dto.getWarehouse())){
            IPage<SysDrugPharmacySimpleVo> voPage = sysDrugPharmacySimpleMapper.sysDrugPharmacySimpleSelect6(page, dto);
            //库存固定展示为1000
            voPage.getRecords().stream().forEach(item -> {
                item.setActualInventory(1000);
            });
            return voPage;
        }
        // Any other warehouse, including a null one, falls through to the general query, and its
        // actual inventory is returned as queried.
        IPage<SysDrugPharmacySimpleVo> list = sysDrugPharmacySimpleMapper.sysDrugPharmacySimpleSelect(page, dto);
        return list;
    }

    @Override
    public void sysDrugPharmacySimpleUpdate(SysDrugPharmacySimpleUpdateDto dto) {
        // The update is limited to the given id within the caller's tenant, so a row with the same
        // id under another tenant is untouched.
        SysDrugPharmacySimpleEntity entity = BeanUtil.copy(dto,SysDrugPharmacySimpleEntity.class);
        //修改
        sysDrugPharmacySimpleMapper.update(entity,Wrappers.<SysDrugPharmacySimpleEntity>lambdaUpdate()
                .eq(SysDrugPharmacySimpleEntity::getId,dto.getId())
                .eq(SysDrugPharmacySimpleEntity::getTenantId,dto.getTenantId()));
    }

    @Override
    public void sysDrugPharmacySimpleDelete(String[] ids) {
        // The raw id array goes directly to the mapper's own delete statement.
        sysDrugPharmacySimpleMapper.sysDrugPharmacySimpleDelete(ids);
    }

    @Override
    public void sysDrugPharmacySimpleUpdateEntity(SysDrugPharmacySimpleEntity entity) {
        // The update is matched on id and tenant. The affected-row count is passed to
        // ExceptionUtils with the pharmacy-simple update error code.
        int updateCount= sysDrugPharmacySimpleMapper.update(entity,Wrappers.<SysDrugPharmacySimpleEntity>lambdaUpdate()
                .eq(SysDrugPharmacySimpleEntity::getId,entity.getId())
                .eq(SysDrugPharmacySimpleEntity::getTenantId,entity.getTenantId()));
        ExceptionUtils.createException(log, updateCount, SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_UPDATE_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_UPDATE_ERROR.getCode());
    }

    /**
     * 药房出入库明细
     * 返回：
     * 	SysDrugPharmacyVo
     */
    @Override
    public IPage<SysDrugPharmacyVo> sysDrugPharmacyInOutDetail(Page page,SysDrugPharmacyDto dto) {
        //调用查询方法，获取数据
        IPage<SysDrugPharmacyVo> list = sysDrugPharmacyMapper.sysDrugPharmacySelectNormal(page, dto);
        return list;
    }

    /**
     * 药房批次明细，附带效期预警天数
     * 返回：
     * 	SysDrugPharmacyVo
     */
    @Override
    public IPage<SysDrugPharmacyVo> sysDrugPharmacyBatchDetail(Page page, SysDrugPharmacyDto dto, String drugRoomId) {
        //调用查询方法，获取数据
        IPage<SysDrugPharmacyVo> list = extendServiceImpl.getDrugBackBatchDetail(page, dto, drugRoomId);
        // Pages with no records are returned unchanged.
        if (!CollectionUtils.isEmpty(list.getRecords())) {
            for (SysDrugPharmacyVo record : list.getRecords()) {
                // Compares each batch's effective time against now. Expired batches store the
                // negated day difference and unexpired ones store it as is. If the comparison
                // returns 0, the warning is left unset.
                int compareResult = DateUtils.dateCompare(record.getEffectiveTime(),new Date());
                //获取距离当前时间剩余天数
                Long days = DateUtils.computedDiffDays(record.getEffectiveTime(),new Date());
                // Math.toIntExact throws ArithmeticException if the day difference does not fit in
                // an int.
                if (compareResult<0) {
                    //小于当前时间，过期了
                    record.setEffectiveTimeWarning( Math.toIntExact(-days));
                } else if (compareResult >0) {
                    //大于当前时间，还没过期
                    record.setEffectiveTimeWarning( Math.toIntExact(days));
                }
            }
        }
        return list;
    }

    /**
     * 药房库存明细导出，byBatchNumber为1按批号明细导出，为0按药品导出
     */
    @Override
    public void sysDrugPharmacySimpleExport(HttpServletResponse response, Page page, SysDrugPharmacySimpleDto dto) {
        //查询对应的库存预警
        SysInventoryAlertEntity sysInventoryAlertEntity = new SysInventoryAlertEntity();
        // Same threshold lookup as the select method: a tenant alert row must exist, and its
        // min/max are copied onto the DTO.
        sysInventoryAlertEntity.setTenantId(dto.getTenantId());
        sysInventoryAlertEntity = sysInventoryAlertService.sysInventoryAlertSelectOne(sysInventoryAlertEntity);
        dto.setMinInventory(sysInventoryAlertEntity.getMinInventory());
        dto.setMaxInventory(sysInventoryAlertEntity.getMaxInventory());
        //导出全部
        try {
            //判断是要按照批号明细导出
            if ("1".equals(dto.getByBatchNumber())) {
                //调用查询方法，获取列表
                IPage<SysDrugPharmacySimpleVo> list = sysDrugPharmacySimpleMapper.sysDrugPharmacySimpleSelectExport(page, dto);
                //仓库名称在此转换
                List<SysDrugPharmacyStorageEntity> warehouseList = sysDrugPharmacyStorageMapper.selectList(Wrappers.<SysDrugPharmacyStorageEntity>lambdaQuery()
                        .eq(SysDrugPharmacyStorageEntity::getTenantId,dto.getTenantId()));
                // Warehouse storages are grouped by id so exportSetDict can swap each row's
                // warehouse id for the first matching storage's name.
                Map<String, List<SysDrugPharmacyStorageEntity>> warehouseMap = warehouseList.stream().collect(Collectors.groupingBy(SysDrugPharmacyStorageEntity::getId));
                // The query records are copied into Excel row objects before exportSetDict
                // rewrites their fields.
                List<SysDrugPharmacySimpleExcel> excels = BeanUtil.copyList(list.getRecords(), SysDrugPharmacySimpleExcel.class);
                exportSetDict(excels, warehouseMap);
                //导出设置
                String excelName = "药房库存明细导出";
                String sheetName = "药房库存明细";

                //调用导出方法
                EasyExcelUtil.exportExcel(response, excelName, sheetName, excels, new SysDrugPharmacySimpleExcel());
            } else if ("0".equals(dto.getByBatchNumber())) {
                //获取按照药品导出的数据  VO
                List<SimpleExportByDrugVo> list = sysDrugPharmacySimpleMapper.sysDrugPharmacySimpleSelectExportByDrug(dto);

                //导出设置
                String excelName = "药房库存明细导出";
                String sheetName = "药房库存明细";

                //调用导出方法
                EasyExcelUtil.exportExcel(response, excelName, sheetName, list, new SimpleExportByDrugVo());
            }

        } catch (Exception e) {
            // Any failure, including reflection or number-parsing errors from exportSetDict, is
            // printed and then passed to ExceptionUtils with the export error code and name.
            e.printStackTrace();
            ExceptionUtils.createException(log, true,SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getCode(),SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getName());
        }
    }

    /**
     * 导出字典反射数据转换
     *
     * @param objList 实体数据
     * @param warehouseMap 仓库map
     */
    private <T> void exportSetDict(List<T> objList, Map<String, List<SysDrugPharmacyStorageEntity>> warehouseMap) throws Exception {

        // Each element's class must declare all five fields itself. getDeclaredField does not see
        // inherited fields and throws NoSuchFieldException otherwise.
        for (T obj : objList) {
            Class<?> aClass = obj.getClass();
            //获取对应字段
            Field inventoryStatus = aClass.getDeclaredField("inventoryStatus");
            Field warehouse = aClass.getDeclaredField("warehouse");
            Field minActualInventory = aClass.getDeclaredField("minActualInventory");
            Field maxActualInventory = aClass.getDeclaredField("maxActualInventory");
            Field surplusQuantity = aClass.getDeclaredField("surplusQuantity");
            //设置访问权限
            inventoryStatus.setAccessible(true);
            warehouse.setAccessible(true);
            minActualInventory.setAccessible(true);
            maxActualInventory.setAccessible(true);
            surplusQuantity.setAccessible(true);
            //获取属性值
            String currentStatus = (String) inventoryStatus.get(obj);
            String warehouseKey = (String) warehouse.get(obj);
            // The min and max must be non-null Integers, because they are unboxed in the
            // comparisons below.
            Integer minActual = (Integer) minActualInventory.get(obj);
            Integer maxActual = (Integer) maxActualInventory.get(obj);
            String surplusText = (String) surplusQuantity.get(obj);

            //转换仓库名称
            List<SysDrugPharmacyStorageEntity> storages = warehouseMap.get(warehouseKey);
            if (!CollectionUtils.isEmpty(storages)) {
                warehouse.set(obj, storages.get(0).getName());
            }
            // A blank surplus is written back as "0" and treated as zero for the status check.
            if (StringUtils.isBlank(surplusText)) {
                surplusQuantity.set(obj, "0");
                surplusText = "0";
            }

            //计算状态
            if (Integer.parseInt(surplusText) > maxActual) {
                inventoryStatus.set(obj,"高库存");
            } else if (Integer.parseInt(surplusText) < minActual) {
                inventoryStatus.set(obj,"低库存");
            } else {
                inventoryStatus.set(obj,"正常");
            }
        }

    }

    /**
     * The thresholds are set on the DTO before the page query, so the query can use the tenant's
     * min/max.
     */
    @Override
    public IPage<SysDrugComputerPurchasePlainVo> computerPurchasePlain(Page page, SysDrugComputerPurchasePlainDto dto) {
        //查询对应的库存预警
        SysInventoryAlertEntity sysInventoryAlertEntity = new SysInventoryAlertEntity();
        sysInventoryAlertEntity.setTenantId(dto.getTenantId());
        sysInventoryAlertEntity = sysInventoryAlertService.sysInventoryAlertSelectOne(sysInventoryAlertEntity);
        dto.setMinInventory(sysInventoryAlertEntity.getMinInventory());
        dto.setMaxInventory(sysInventoryAlertEntity.getMaxInventory());
        //调用查询方法，获取列表
        IPage<SysDrugComputerPurchasePlainVo> list = sysDrugPharmacySimpleMapper.computerPurchasePlain(page, dto);
        return list;
    }

    /**
     * Unlike the purchase-plan queries, this loads no thresholds and passes the DTO straight to
     * the mapper.
     */
    @Override
    public IPage<SysDrugEffectiveWarningVo> computerEffectiveWarning(Page page, SysDrugComputerPurchasePlainDto dto) {
        //调用查询方法，获取列表
        IPage<SysDrugEffectiveWarningVo> list = sysDrugPharmacySimpleMapper.computerEffectiveWarning(page, dto);
        return list;
    }

    /**
     * Loads the same thresholds as computerPurchasePlain before counting, so the count query runs
     * with the same min/max as the page query.
     */
    @Override
    public Integer computerPurchasePlainCount(SysDrugComputerPurchasePlainDto dto) {
        //查询对应的库存预警
        SysInventoryAlertEntity sysInventoryAlertEntity = new SysInventoryAlertEntity();
        sysInventoryAlertEntity.setTenantId(dto.getTenantId());
        sysInventoryAlertEntity = sysInventoryAlertService.sysInventoryAlertSelectOne(sysInventoryAlertEntity);
        dto.setMinInventory(sysInventoryAlertEntity.getMinInventory());
        dto.setMaxInventory(sysInventoryAlertEntity.getMaxInventory());
        //调用查询方法，获取总数
        Integer total = sysDrugPharmacySimpleMapper.computerPurchasePlainCount(dto);

        return total;
    }

    @Override
    public Integer computerEffectiveWarningCount(SysDrugComputerPurchasePlainDto dto) {

        // The count runs on the DTO as given, with no threshold lookup, the same as
        // computerEffectiveWarning.
        Integer count = sysDrugPharmacySimpleMapper.computerEffectiveWarningCount(dto);
        return count;
    }

    /**
     * Reduces a batch's expiry dates to the earliest one and stores it on the record with a days
     * warning. An empty or null list leaves the record unchanged.
     */
    private void setEffectiveTimeWarning(List<Date> timeList, SysDrugPharmacySimpleVo record) {
        if (!CollectionUtils.isEmpty(timeList)) {
            //升序排序,这个升序会默认从小到大排
            List<Date> timeD = timeList.stream().sorted().limit(1).collect(Collectors.toList());
            int compareResult = DateUtils.dateCompare(timeD.get(0),new Date());
            //获取距离当前时间剩余天数
            Long days = DateUtils.computedDiffDays(new Date(),timeD.get(0));
            if (compareResult<0) {
                //小于当前时间，过期了
                record.setEffectiveTimeWarning( Math.toIntExact(-days));
            } else if (compareResult >0) {
                //大于当前时间，还没过期
                record.setEffectiveTimeWarning( Math.toIntExact(days));
            }
            record.setEffectiveTime(timeD.get(0));
        }
    }
}
