/*
 * Runs three jobs over drug stock and sale data. The first turns an uploaded stock-take
 * spreadsheet into per-batch overage or loss movement rows, adjusts the aggregate stock row per
 * drug, and records a check header with one detail row per movement. The second builds sale,
 * purchase and stock reports. Each report reads the same dictionary entries through
 * selectDictValueList, keeps the numeric drug codes, queries the pharmacy mapper, fills in
 * organisation names, and publishes the whole list as one JSON message on a RocketMQ topic. The
 * three scheduled report jobs run only on the host whose local address equals scheduleServerIp.
 * The third is plain save, select, update and delete, which pass straight through to the mapper.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.drug.drugPharmacy.InventoryDataDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacySaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.UploadDrugSellDto;
import com.eltavel.sys.api.enums.DelFlagEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.BjHosptialInfoEntity;
import com.eltavel.sys.api.model.base.BaseEntity;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyCheckEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyCheckPrescriptionEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacySimpleEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.OutDiagnosisVo;
import com.eltavel.sys.api.vo.drug.BjHosptialContrast;
import com.eltavel.sys.api.vo.drug.ExcelTakeStockVo;
import com.eltavel.sys.api.vo.drug.InventoryData;
import com.eltavel.sys.api.vo.drug.ProcuremData;
import com.eltavel.sys.api.vo.drug.SaleData;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;
import com.eltavel.sys.data.repository.BjHosptialInfoMapper;
import com.eltavel.sys.data.repository.BjSaleDataMapper;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyCheckMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyCheckPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacySimpleMapper;
import com.eltavel.sys.web.rocket.RocketMQProducer;
import com.eltavel.sys.web.service.SysDrugPharmacyService;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.rocketmq.client.producer.SendCallback;
import org.apache.rocketmq.client.producer.SendResult;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 *
 * 药品入库信息表 服务实现类
 *
 */
@Service
public class SysDrugPharmacyServiceImpl implements SysDrugPharmacyService {

    /**
     * 执行定时任务的服务器地址
     */
    @Value("${schedule.server-ip}")
    private String scheduleServerIp;

    private static final Logger logger = LoggerFactory.getLogger(SysDrugPharmacyServiceImpl.class);

    @Resource
    private SysDrugPharmacyMapper sysDrugPharmacyMapper;

    @Resource
    private RocketMQProducer rocketMQProducer;

    @Resource
    private SysDictValueMapper sysDictValueMapper;

    @Resource
    private BjHosptialInfoMapper bjHosptialInfoMapper;

    @Resource
    private SysDrugPharmacyCheckPrescriptionMapper sysDrugPharmacyCheckPrescriptionMapper;

    @Resource
    private SysDrugPharmacyCheckMapper sysDrugPharmacyCheckMapper;

    /**
     * Holds one aggregate stock row per drug and warehouse; the stock-take adds each booked
     * difference to it.
     */
    @Resource
    private SysDrugPharmacySimpleMapper sysDrugPharmacySimpleMapper;

    @Resource
    private BjSaleDataMapper bjSaleDataMapper;


    /**
     * Each topic is used by exactly one upload method: stock by timingUploadDrugStockList,
     * purchase by timingUploadDrugPurchaseList, and sale by both sale upload methods.
     */
    private static final String sendDrugStockTopic = "rocketMQ-out-inventoryDataTopic";
    private static final String sendDrugPurchaseTopic = "rocketMQ-out-purchaseDataTopic";
    private final static String sendDrugSellTopic = "rocketMQ-out-saleDataTopic";


    /**
     *
     * 西药房盘点
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void checkTakeStockByExcel(MultipartFile file, Integer tenantId, Integer userId) {
        // 默认用户
        Integer createId = 999999;
        //CREATE_TIME 对应的库存时间
        String lastDate = "2024-12-22 23:59:59";
        Integer count = 0;
        try {
            InputStream inputStream = file.getInputStream();
            // Only the first sheet of the workbook is read; any other sheets are ignored.
            XSSFWorkbook xssfWorkbook = new XSSFWorkbook(inputStream);
            XSSFSheet sheet = xssfWorkbook.getSheetAt(0);
            // 盘点时间
            String checkDateStr = "2024-12-22 12:12:12";
            // The fixed check time is used as the in/out time of every movement row, the create
            // time of every detail row and the check time of the header.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date checkDate = dateFormat.parse(checkDateStr);
            Integer readCount = 0;
            List<ExcelTakeStockVo> readyExcelTakeStockVoList = new ArrayList<>();

            for (Row row : sheet) {
                // The first row is treated as a header and skipped; every later row is read as
                // data, including blank rows.
                if (readCount == 0) {
                    readCount++;
                    continue;
                }
                count++;
                if (count == 99) {
                    System.out.println();
                }
                ExcelTakeStockVo excelTakeStockVo = new ExcelTakeStockVo();
                // 数据顺序参考Excel顺序字段
                String thirdCode = getCellStringValue(row, 0);
                excelTakeStockVo.setThirdCode(thirdCode);
                String drugName = getCellStringValue(row, 1);
                excelTakeStockVo.setDrugName(drugName);
                String drugSpec = getCellStringValue(row, 2);
                excelTakeStockVo.setDrugSpec(drugSpec);
                String drugUnit = getCellStringValue(row, 3);
                excelTakeStockVo.setDrugUnit(drugUnit);
                String manufacturer = getCellStringValue(row, 4);
                excelTakeStockVo.setManufacturer(manufacturer);
                // Columns 5, 6 and 8 are read as numbers directly. A missing cell gives a
                // NullPointerException and a text cell makes POI throw IllegalStateException, so
                // either aborts the whole import through the catch at the end.
                BigDecimal purchasePrice = BigDecimal.valueOf(row.getCell(5).getNumericCellValue());
                excelTakeStockVo.setPurchasePrice(purchasePrice);
                // The int cast drops any fraction, so a cell holding 3.7 is read as 3.
                Integer stockNum = (int)row.getCell(6).getNumericCellValue();
                excelTakeStockVo.setStockNum(stockNum);
                Integer realStockNum = (int)row.getCell(8).getNumericCellValue();
                excelTakeStockVo.setRealStockNum(realStockNum);
                // 差异数
                Integer plNum = realStockNum - stockNum;
                excelTakeStockVo.setDiscrepancyNum(plNum);
                if (plNum > 0) {
                    excelTakeStockVo.setTakeStockFlag("14");
                } else if (plNum < 0) {
                    excelTakeStockVo.setTakeStockFlag("15");
                } else {
                    // Rows whose count equals the book figure are dropped here and produce no
                    // record.
                    continue;
                }
                readyExcelTakeStockVoList.add(excelTakeStockVo);
            }
            // 获取需要处理的Excel数据
            if (readyExcelTakeStockVoList.isEmpty()) {
                // Nothing at all is written when no row shows a difference.
                return;
            }
            // 查询需要盘点的数据，和盘点前的数据进行比对
            List<String> thirdCodes = readyExcelTakeStockVoList.stream()
                    .filter(excelTakeStockVo -> StrUtil.isNotEmpty(excelTakeStockVo.getThirdCode()))
                    .map(ExcelTakeStockVo::getThirdCode)
                    .distinct()
                    .collect(Collectors.toList());
            List<SysDrugPharmacyEntity> sysPharmacyList = sysDrugPharmacyMapper.selectReadyCheckList(tenantId, lastDate, thirdCodes);
            // Collectors.toMap throws IllegalStateException if the query returns two rows with the
            // same code; that aborts the import.
            Map<String, SysDrugPharmacyEntity> sysPharmacyMap = sysPharmacyList.stream()
                    .collect(Collectors.toMap(SysDrugPharmacyEntity::getThirdCode, Function.identity()));

            // Rows whose thirdCode is not found in the pre-check query, or whose real count already
            // equals the database count, fall into the false partition. Only the true partition is
            // processed further.
            Map<Boolean, List<ExcelTakeStockVo>> partitioneData = readyExcelTakeStockVoList.stream()
                    .collect(Collectors.partitioningBy(excelTakeStockVo -> {
                        String thirdCode = excelTakeStockVo.getThirdCode();
                        SysDrugPharmacyEntity pharmacy = sysPharmacyMap.get(thirdCode);
                        if (pharmacy == null) {
                            return false;
                        }
                        // When the Excel book count differs from the database, the database count
                        // replaces it, and the difference and its flag are taken against it, so the
                        // stock after the check is the counted quantity.
                        Integer stockNum = pharmacy.getActualInventory();
                        Integer excelStockNum = excelTakeStockVo.getStockNum();
                        if (!Objects.equals(stockNum, excelStockNum)) {
                            excelTakeStockVo.setStockNum(stockNum);
                            excelTakeStockVo.setDiscrepancyNum(excelTakeStockVo.getRealStockNum() - stockNum);
                            excelTakeStockVo.setTakeStockFlag(excelTakeStockVo.getDiscrepancyNum() > 0 ? "14" : "15");
                        }
                        return excelTakeStockVo.getDiscrepancyNum() != 0;
                    }));
            // 存在异常的数据
            List<ExcelTakeStockVo> tagError = partitioneData.get(false);
            List<ExcelTakeStockVo> excelTakeStockVoList = partitioneData.get(true);

            // 更新库存
            List<String> takeStockThirdCodes = excelTakeStockVoList.stream()
                    .filter(excelTakeStockVo -> StrUtil.isNotEmpty(excelTakeStockVo.getThirdCode()))
                    .map(ExcelTakeStockVo::getThirdCode)
                    .collect(Collectors.toList());
            // Returns the batch rows for these codes in the fixed warehouse. The order in which
            // they come back decides which batches an overage or loss is booked against.
            List<SysDrugPharmacyEntity> checkPharmacyList = sysDrugPharmacyMapper.selectBatchList(tenantId, lastDate, takeStockThirdCodes, "202401290919222322");
            // groupingBy keeps query order inside each code's list, which the allocation loops
            // below rely on.
            Map<String, List<SysDrugPharmacyEntity>> checkPharmacyMap = checkPharmacyList.stream()
                    .collect(Collectors.groupingBy(SysDrugPharmacyEntity::getThirdCode));
            // 异常数据
            List<ExcelTakeStockVo> excelErrorList = new ArrayList<>();
            List<SysDrugPharmacyEntity> successList = new ArrayList<>();
            // One id ties the whole import together: it becomes the inventoryId of each movement
            // row, the drugPharmacyCheckId of each detail row, and the header id.
            String checkId = UUIDUtils.getRandom(6, true);
            for (ExcelTakeStockVo excelTakeStockVo : excelTakeStockVoList) {
                String thirdCode = excelTakeStockVo.getThirdCode();
                String takeStockFlag = excelTakeStockVo.getTakeStockFlag();
                List<SysDrugPharmacyEntity> drugPharmacyList = checkPharmacyMap.getOrDefault(thirdCode, new ArrayList<>());
                // A code with no batch in the warehouse is set aside in excelErrorList and gets no
                // movement or detail row.
                if (drugPharmacyList.isEmpty()) {
                    excelErrorList.add(excelTakeStockVo);
                    continue;
                }
                Integer discrepancyNum = excelTakeStockVo.getDiscrepancyNum();
                // 溢库单
                if ("14".equals(takeStockFlag)) {
                    // Each fetched batch entity is reused as a new movement row by giving it a
                    // fresh id and movement fields. A batch visited here but not added to
                    // successList is changed in memory only and never inserted.
                    for (SysDrugPharmacyEntity pharmacy : drugPharmacyList) {
                        Integer stockNum = pharmacy.getActualInventory();
                        pharmacy.setId(UUIDUtils.getRandom(6, true));
                        pharmacy.setInOutType("3");
                        pharmacy.setInOutMethod("14");
                        pharmacy.setDelFlag("0");
                        pharmacy.setInOutTime(checkDate);
                        pharmacy.setCreateId(createId);
                        pharmacy.setInventoryId(checkId);
                        // An overage is booked against the first batch in query order that still
                        // has positive stock, and only that batch. If no batch has stock above
                        // zero, it is booked against the last batch.
                        if (stockNum > 0 || pharmacy == drugPharmacyList.get(drugPharmacyList.size() - 1)) {
                            pharmacy.setActualInventory(discrepancyNum);
                            // Book and counted quantities come from the spreadsheet row, already
                            // replaced by the database figure during partitioning, not from this
                            // batch.
                            pharmacy.setBookStockNum(excelTakeStockVo.getStockNum());
                            pharmacy.setRealStockNum(excelTakeStockVo.getRealStockNum());
                            BigDecimal purchasePrice = pharmacy.getPurchasePrice();
                            BigDecimal retailPrice = pharmacy.getRetailPrice();
                            // The amounts are signed: a price of 2.50 with an overage of 3 gives
                            // 7.50.
                            BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(discrepancyNum));
                            BigDecimal retailAmount = retailPrice.multiply(BigDecimal.valueOf(discrepancyNum));
                            pharmacy.setPurchaseAmount(purchaseAmount);
                            pharmacy.setRetailAmount(retailAmount);
                            successList.add(pharmacy);
                            break;
                        }
                    }
                // 亏损单
                } else if ("15".equals(takeStockFlag)) {
                    // A loss is taken from batches in order, each one emptied until the remainder
                    // fits. Example: a loss of -5 with batches of 3 and 4 gives -3 on the first
                    // (checkNum -2), then -2 on the second, which leaves 2.
                    for (SysDrugPharmacyEntity pharmacy : drugPharmacyList) {
                        Integer stockNum = pharmacy.getActualInventory();
                        // 当前批次库存加上差异数后的剩余数量
                        Integer checkNum = stockNum + discrepancyNum;
                        pharmacy.setId(UUIDUtils.getRandom(6, true));
                        pharmacy.setInOutType("3");
                        pharmacy.setInOutMethod("15");
                        pharmacy.setDelFlag("0");
                        pharmacy.setInOutTime(checkDate);
                        pharmacy.setCreateId(createId);
                        pharmacy.setInventoryId(checkId);
                        // 计算金额
                        BigDecimal purchasePrice = pharmacy.getPurchasePrice();
                        BigDecimal retailPrice = pharmacy.getRetailPrice();
                        if (checkNum >= 0) {
                            pharmacy.setActualInventory(discrepancyNum);
                            pharmacy.setBookStockNum(Math.abs(stockNum));
                            // The remaining loss is taken from this batch alone; for example,
                            // stock 4 with a remainder of -2 records book 4 and counted 2.
                            Integer realStockNum = stockNum - Math.abs(discrepancyNum);
                            pharmacy.setRealStockNum(realStockNum);
                            BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(discrepancyNum));
                            BigDecimal retailAmount = retailPrice.multiply(BigDecimal.valueOf(discrepancyNum));
                            pharmacy.setPurchaseAmount(purchaseAmount);
                            pharmacy.setRetailAmount(retailAmount);
                            successList.add(pharmacy);
                            break;
                        } else {
                            // The remainder carried to the next batch is the shortfall. If all
                            // batches together hold less than the loss, each one is recorded as
                            // emptied and the loop ends with the rest unbooked.
                            discrepancyNum = checkNum;
                            pharmacy.setActualInventory(-Math.abs(stockNum));
                            pharmacy.setBookStockNum(Math.abs(stockNum));
                            Integer realStockNum = stockNum - Math.abs(stockNum);
                            pharmacy.setRealStockNum(realStockNum);
                            // The amounts use the batch's full negative stock, for example -3 ×
                            // price, not the overall difference.
                            BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(pharmacy.getActualInventory()));
                            BigDecimal retailAmount = retailPrice.multiply(BigDecimal.valueOf(pharmacy.getActualInventory()));
                            pharmacy.setPurchaseAmount(purchaseAmount);
                            pharmacy.setRetailAmount(retailAmount);
                            successList.add(pharmacy);
                        }
                    }
                }
           }
            // 更新三级库存数量
            List<String> drugIds = successList.stream()
                    .filter(drugPharmacy -> StrUtil.isNotEmpty(drugPharmacy.getDrugsId()))
                    .map(SysDrugPharmacyEntity::getDrugsId)
                    .collect(Collectors.toList());
            // The aggregate rows are looked up in the same fixed warehouse. toMap throws
            // IllegalStateException if one drug has two such rows.
            List<SysDrugPharmacySimpleEntity> drugPharmacySimpleList = sysDrugPharmacySimpleMapper.selectList(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery().in(SysDrugPharmacySimpleEntity::getDrugsId, drugIds).eq(SysDrugPharmacySimpleEntity::getWarehouse, "202401290919222322"));
            Map<String, SysDrugPharmacySimpleEntity> drugPharmacySimpleMap = drugPharmacySimpleList.stream()
                    .collect(Collectors.toMap(SysDrugPharmacySimpleEntity::getDrugsId, Function.identity()));
            List<String> errorDrugIds = new ArrayList<>();
            List<SysDrugPharmacySimpleEntity> errorStockList = new ArrayList<>();

            // Several batches of one drug share the same aggregate entity, so their differences
            // add up in turn. For example, stock 7 with batches -3 and -2 becomes 4, then 2.
            for (SysDrugPharmacyEntity pharmacy : successList) {
                boolean flag = true;
                String drugId = pharmacy.getDrugsId();
                SysDrugPharmacySimpleEntity drugPharmacySimple = drugPharmacySimpleMap.get(drugId);
                if (drugPharmacySimple == null) {
                    ExceptionUtils.createException(logger, true, "500", "没有查询到对应的库存信息！药品编号：" + drugId);
                }
                // 差异数 加库存为正 减库存为负
                Integer discrepancyNum = pharmacy.getActualInventory();
                Integer stockNum = drugPharmacySimple.getActualInventory();
                Integer newStockNum = stockNum + discrepancyNum;
                // A result below zero marks the whole drug as failed and leaves the aggregate
                // stock unchanged for this batch.
                if (newStockNum < 0) {
                    errorDrugIds.add(drugId);
                    errorStockList.add(drugPharmacySimple);
                    flag = false;
                }
                if (flag) {
                    drugPharmacySimple.setActualInventory(newStockNum);
                }
            }

            if (!errorDrugIds.isEmpty()) {
                // Every batch of a failed drug is dropped, including batches whose difference was
                // already applied in memory. This is consistent because the drug's aggregate row
                // is not written either.
                successList.removeIf(pharmacy -> errorDrugIds.contains(pharmacy.getDrugsId()));
            }
            // Stock rows are written only for drugs none of whose batches failed.
            drugPharmacySimpleList.stream().filter(simple -> !errorDrugIds.contains(simple.getDrugsId()))
                    .forEach(sysDrugPharmacySimpleMapper::updateById);
            // The aggregate updates, the movement rows, the details and the header are all written
            // inside the one transaction of this method.
            sysDrugPharmacyMapper.insertList(successList);
            // 盘点明细列表
            List<SysDrugPharmacyCheckPrescriptionEntity> checkPrescriptionList = new ArrayList<>();
            // One detail row per inserted movement row. plNumber is signed, so the loss amounts
            // come out negative.
            successList.stream().map(pharmacy -> {
                SysDrugPharmacyCheckPrescriptionEntity checkPrescription = new SysDrugPharmacyCheckPrescriptionEntity();
                checkPrescription.setId(UUIDUtils.getRandom(6, true));
                checkPrescription.setDrugPharmacyCheckId(checkId);
                checkPrescription.setDrugsId(pharmacy.getDrugsId());
                checkPrescription.setDrugsName(pharmacy.getDrugsName());
                checkPrescription.setSpecifications(pharmacy.getSpecifications());
                checkPrescription.setBatchNumber(pharmacy.getBatchNumber());
                checkPrescription.setManufacturer(pharmacy.getManufacturer());
                checkPrescription.setEffectiveTime(pharmacy.getEffectiveTime());
                checkPrescription.setTenantId(tenantId);
                checkPrescription.setCreateTime(checkDate);
                checkPrescription.setDelFlag("0");
                // 购价
                BigDecimal purchasePrice = pharmacy.getPurchasePrice();
                // 零售价
                BigDecimal retailPrice = pharmacy.getRetailPrice();
                checkPrescription.setPurchasePrice(purchasePrice);
                checkPrescription.setRetailPrice(retailPrice);
                // 盈亏数量
                Integer plNumber = pharmacy.getActualInventory();
                checkPrescription.setPlNumber(plNumber);
                // 盈亏购价金额
                BigDecimal purchasePricePl = purchasePrice.multiply(BigDecimal.valueOf(plNumber));
                checkPrescription.setPurchasePricePl(purchasePricePl);
                // 盈亏零售价金额
                BigDecimal retailPricePl = retailPrice.multiply(BigDecimal.valueOf(plNumber));
                checkPrescription.setRetailPricePl(retailPricePl);
                // 账面库存
                checkPrescription.setBookInventory(pharmacy.getBookStockNum());
                // 实际盘点库存
                checkPrescription.setRealityInventory(pharmacy.getRealStockNum());

                return checkPrescription;

            }).forEach(checkPrescriptionList::add);
            sysDrugPharmacyCheckPrescriptionMapper.insertList(checkPrescriptionList);
            // 盘点主表数据
            SysDrugPharmacyCheckEntity checkPharmacy = new SysDrugPharmacyCheckEntity();
            checkPharmacy.setId(checkId);
            checkPharmacy.setCheckTime(checkDate);
            checkPharmacy.setInventoryName("西药房");
            checkPharmacy.setWarehouse("202401290919222322");
            // The number of detail rows, which equals the number of movement rows inserted.
            checkPharmacy.setCheckNumber(checkPrescriptionList.size());
            checkPharmacy.setAuditUse("Excel数据盘点");
            checkPharmacy.setCheckUse("Excel数据盘点");
            checkPharmacy.setRemarks("Excel数据盘点");
            checkPharmacy.setAuditStatus("4");
            checkPharmacy.setCheckType("2");
            checkPharmacy.setDelFlag("0");
            checkPharmacy.setTenantId(1);
            // 盈亏金额
            BigDecimal purchasePricePl = checkPrescriptionList.stream().
                    filter(checkPrescription -> checkPrescription.getPurchasePricePl() != null)
                    .map(SysDrugPharmacyCheckPrescriptionEntity::getPurchasePricePl)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            checkPharmacy.setPurchasePricePl(purchasePricePl);
            // 盈亏零售金额
            BigDecimal retailPricePl = checkPrescriptionList.stream().
                    filter(checkPrescription -> checkPrescription.getRetailPricePl() != null)
                    .map(SysDrugPharmacyCheckPrescriptionEntity::getRetailPricePl)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            checkPharmacy.setRetailPricePl(retailPricePl);
            // 零售金额
            BigDecimal retailTotalAmount = checkPrescriptionList.stream()
                    .filter(checkPrescription -> checkPrescription.getRetailPrice() != null && checkPrescription.getPlNumber() != null)
                    .map(checkPrescription -> checkPrescription.getRetailPrice().multiply(BigDecimal.valueOf(checkPrescription.getRealityInventory())))
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            checkPharmacy.setRetailPriceAmount(retailTotalAmount);
            sysDrugPharmacyCheckMapper.insert(checkPharmacy);
        } catch (Exception e) {
            // Any exception from parsing, lookups or inserts ends up here, and only its message is
            // passed to ExceptionUtils.createException.
            ExceptionUtils.createException(logger, true, "500", e.getMessage());
        }
    }

    /**
     * 获取Excel列字符串内容
     * @param row
     * @param num
     * @return
     */
    private String getCellStringValue(Row row, Integer num) {
        // 使用 Optional 处理空值
        String value = Optional.ofNullable(row.getCell(num))
                // 使用 map 进行类型转换
                .map(cell -> {
                    // A missing cell yields null. Blank and error cells fall to the default branch
                    // and yield an empty string.
                    switch (cell.getCellType()) {
                        case STRING:
                            return cell.getStringCellValue();
                        case NUMERIC:
                            // Date-formatted numeric cells become yyyy-MM-dd text with no time
                            // part.
                            if (DateUtil.isCellDateFormatted(cell)) {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                return dateFormat.format(cell.getDateCellValue());
                            }
                            double numericValue = cell.getNumericCellValue();
                            // A whole number prints without its decimal part, so 12345.0 becomes
                            // "12345"; 1.5 stays "1.5".
                            if (numericValue == (long) numericValue) {
                                return String.valueOf((long) numericValue);
                            } else {
                                return String.valueOf(numericValue);
                            }
                        case BOOLEAN:
                            return String.valueOf(cell.getBooleanCellValue());
                        case FORMULA:
                            // A formula cell returns its formula text, not its computed value.
                            return cell.getCellFormula();
                        default:
                            return "";
                    }
                })
                // 单元格为空时返回 null
                .orElse(null); 
        return value;
    }



    @Override
    public void timingUploadDrugSellListByDto(UploadDrugSellDto dto) {
        String startDateStr = dto.getStartDate();
        String endDateStr = dto.getEndDate();
        // 拆分时间段
        LocalDate startDate = LocalDate.parse(startDateStr);
        LocalDate endDate = LocalDate.parse(endDateStr);
        Integer intervalDays = 5;
        List<UploadDrugSellDto> dtoList = new ArrayList<>();
        // 定义日期格式化器
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        // 检查开始日期是否在结束日期之后
        LocalDate currentStart = startDate;
        // Splits the inclusive range into chunks of at most five days. A 12-day range gives days
        // 1–5, 6–10 and 11–12. A start after the end gives no chunks, so nothing is sent.
        while (!currentStart.isAfter(endDate)) {
            // 计算当前时间段的结束日期
            LocalDate currentEnd = currentStart.plusDays(intervalDays - 1).isAfter(endDate) ? endDate : currentStart.plusDays(intervalDays - 1);
            UploadDrugSellDto drugSellDto = new UploadDrugSellDto();
            drugSellDto.setStartDate(currentStart.format(formatter));
            drugSellDto.setEndDate(currentEnd.format(formatter));
            dtoList.add(drugSellDto);
            currentStart = currentEnd.plusDays(1);
        }
        for (UploadDrugSellDto drugSellDto : dtoList) {
            // Each chunk runs its own sale query and sends its own message. The whole original
            // range is also passed in, so that hospital records are matched across the full range.
            timingUploadDrugSellList(drugSellDto.getStartDate(), drugSellDto.getEndDate(), startDateStr, endDateStr);
        }
    }

    @Override
    public void timingUploadDrugSellList(String startDate, String endDate, String startRangeDate, String endRangeDate) {

        Integer tenantId = 1;
        // The range is widened to whole days, so the between filter on sale date covers both
        // boundary days completely.
        startRangeDate = startRangeDate + " 00:00:00";
        endRangeDate = endRangeDate + " 23:59:59";
        List<String> dictTypes = Arrays.asList("bj_drug_list", "org_code");
        List<SysDictValueEntity> dictValueList = selectDictValueList(dictTypes, tenantId);
        if (dictValueList.isEmpty()) {
            return;
        }
        Map<String, List<SysDictValueEntity>> dictValueMap = dictValueList.stream().collect(Collectors.groupingBy(SysDictValueEntity::getType));
        List<SysDictValueEntity> bjDrugList = dictValueMap.getOrDefault("bj_drug_list", new ArrayList<>());
        List<SysDictValueEntity> orgDictList = dictValueMap.getOrDefault("org_code", new ArrayList<>());

        if (bjDrugList.isEmpty() || orgDictList.isEmpty()) {
            return;
        }

        String saleCode = "";
        String saleName = "";

        // Without a break, the last entry with the matching label wins. If none matches, the
        // seller and purchase codes stay empty strings.
        for (SysDictValueEntity entity : orgDictList) {
            if ("南昌众康医院有限公司".equals(entity.getLabel())) {
                saleCode = entity.getValue();
                saleName = entity.getLabel();

            }
        }
        // Values that do not parse as integers are dropped silently, so "A12" is left out and
        // "0123" becomes 123.
        List<Integer> internalCodes = bjDrugList.stream().map(entity -> {
            try {
                return Integer.parseInt(entity.getValue());
            } catch (NumberFormatException e) {
                return null;
            }
        }).filter(Objects::nonNull).collect(Collectors.toList());


        InventoryDataDto dto = new InventoryDataDto();
        dto.setTenantId(tenantId);
        dto.setInternalCodes(internalCodes);
        // 销售药品列表
        dto.setStartDate(startDate);
        dto.setEndDate(endDate);
        List<SaleData> saleDataList = sysDrugPharmacyMapper.selectSaleData(dto);
        BigDecimal totalNum = saleDataList.stream().filter(saleData -> saleData.getProductQty() != null)
                .map(SaleData::getProductQty).reduce(BigDecimal.ZERO, BigDecimal::add);
        if (saleDataList.isEmpty()) {
            // An empty sale list ends the run without sending a message.
            return;
        }
        // 采购来源（医院列表）
        LambdaQueryWrapper<BjHosptialInfoEntity> bjHosptialWrapper = Wrappers.lambdaQuery();
        bjHosptialWrapper.between(BjHosptialInfoEntity::getSaleDate, startRangeDate, endRangeDate);
        List<BjHosptialInfoEntity> bjHosptialList = bjHosptialInfoMapper.selectList(bjHosptialWrapper);
        // The key is patient name followed by product name, joined with no separator. A null part
        // is joined as the text "null".
        Map<String, List<BjHosptialInfoEntity>> bjHosptailMap = bjHosptialList.stream().collect(Collectors.groupingBy(entity -> entity.getPatientName() + entity.getProductName()));

        List<SaleData> errorList = new ArrayList<>();
        InventoryDataDto sourceDto = new InventoryDataDto();
        sourceDto.setTenantId(tenantId);
        sourceDto.setInternalCodes(internalCodes);
        // The distinct, non-empty outpatient numbers drive both the contrast lookup and the
        // diagnosis lookup.
        List<String> outpatientNos = saleDataList.stream().filter(saleDate -> StrUtil.isNotEmpty(saleDate.getOutpatientNo()))
                .map(SaleData::getOutpatientNo).distinct().collect(Collectors.toList());
        sourceDto.setOutpatientNos(outpatientNos);
        // 本地数据库
        List<BjHosptialContrast> bjHosptialContrastList = sysDrugPharmacyMapper.getBjHosptialContrastInfoList(sourceDto);
        Map<String, List<BjHosptialContrast>> bjHosptialContrastMap = bjHosptialContrastList.stream().collect(Collectors.groupingBy(BjHosptialContrast::getOutpatientNo));

        List<OutDiagnosisVo> diagnosisVoList = sysDrugPharmacyMapper.selectDiagnosisByOutpatientNos(tenantId, outpatientNos);
        Map<String, List<OutDiagnosisVo>> diagnosisMap = diagnosisVoList.stream().collect(Collectors.groupingBy(OutDiagnosisVo::getOutpatientNo));

        for (SaleData saleData : saleDataList) {
            // The sale's purchaseName + tradeName is looked up against the hospital key above, so
            // the sale row's purchaseName must carry the patient name for a match.
            String search = saleData.getPurchaseName() + saleData.getTradeName();
            List<BjHosptialInfoEntity> bjList = bjHosptailMap.getOrDefault(search, new ArrayList<>());

            // Only the first diagnosis of an outpatient number is used. Its diagnosis text is
            // preferred, and the other diagnosis field is used when that text is empty.
            List<OutDiagnosisVo> diagnosisVos = diagnosisMap.getOrDefault(saleData.getOutpatientNo(), new ArrayList<>());
            if (!diagnosisVos.isEmpty()) {
                OutDiagnosisVo diagnosisVo = diagnosisVos.get(0);
                String indication = StrUtil.isEmpty(diagnosisVo.getDiagnosis()) ? diagnosisVo.getHsDiagnosis() : diagnosisVo.getDiagnosis();
                saleData.setIndication(indication);
            }

            // The purchaser is resolved in order: a matched hospital record (which also supplies
            // the patient id when non-empty), then the first contrast row for the outpatient
            // number, then an empty name.
            if (!bjList.isEmpty()) {

                String hosptial = bjList.get(0).getHosptial();
                saleData.setPurchaseName(hosptial);
                String patientId = bjList.get(0).getPatientId();
                if (StrUtil.isNotEmpty(patientId)) {
                    saleData.setPatientId(patientId);
                }

            } else {
                List<BjHosptialContrast> bjHosptialContrasts = bjHosptialContrastMap.getOrDefault(saleData.getOutpatientNo(), new ArrayList<>());
                if (!bjHosptialContrasts.isEmpty()) {
                    String source = bjHosptialContrasts.get(0).getSourceHospital();
                    saleData.setPurchaseName(source);
                } else {
                    // Rows that match nothing are still sent, with an empty purchaser name.
                    errorList.add(saleData);
                    saleData.setPurchaseName("");
                }
            }
            // Seller code, seller name and purchase code are all set to the same organisation from
            // the dictionary.
            saleData.setSellerCode(saleCode);
            saleData.setSellerName(saleName);
            // 采购机构
            saleData.setPurchaseCode(saleCode);
        }
        String msg = JSONObject.toJSONString(saleDataList);
        String uuid =  UUIDUtils.getRandom(15, true);
        // The whole chunk goes as one JSON message with tag TAG9 and a random 15-character key.
        rocketMQProducer.asyncSend(sendDrugSellTopic, "TAG9", msg, uuid);
    }


    /**
     * Spring cron with a seconds field: runs daily at 01:55:00 and reports yesterday's sales.
     */
    @Scheduled(cron = "0 55 1 * * ?")
    public void timeToUploadDrugSaleData() {

        String localHostIp = getLocalHostIp();
        String serviceIp = scheduleServerIp;
        // Only the host whose address matches the configured one goes on, so that several
        // instances do not each send the same report.
        if (!serviceIp.equals(localHostIp)) {
            return;
        }

        Integer tenantId = 1;
        List<String> dictTypes = Arrays.asList("bj_drug_list", "org_code");
        List<SysDictValueEntity> dictValueList = selectDictValueList(dictTypes, tenantId);
        if (dictValueList.isEmpty()) {
            return;
        }
        Map<String, List<SysDictValueEntity>> dictValueMap = dictValueList.stream().collect(Collectors.groupingBy(SysDictValueEntity::getType));
        List<SysDictValueEntity> bjDrugList = dictValueMap.getOrDefault("bj_drug_list", new ArrayList<>());
        List<SysDictValueEntity> orgDictList = dictValueMap.getOrDefault("org_code", new ArrayList<>());


        if (bjDrugList.isEmpty() || orgDictList.isEmpty()) {
            return;
        }

        String saleCode = "";
        String saleName = "";

        for (SysDictValueEntity entity : orgDictList) {
            // Unlike the other jobs, this loop stops at the first matching label.
            if ("南昌众康医院有限公司".equals(entity.getLabel())) {
                saleCode = entity.getValue();
                saleName = entity.getLabel();
                break;
            }
        }
        List<Integer> internalCodes = bjDrugList.stream().map(entity -> {
            try {
                return Integer.parseInt(entity.getValue());
            } catch (NumberFormatException e) {
                return null;
            }
        }).filter(Objects::nonNull).collect(Collectors.toList());

        // Yesterday is taken in the JVM's default time zone, and the start and end dates are both
        // set to it.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // 定义日期格式化器
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String yesterdayStr = yesterday.format(formatter);
        InventoryDataDto dto = new InventoryDataDto();
        dto.setTenantId(tenantId);
        dto.setInternalCodes(internalCodes);

        // 销售药品列表
        String startDate = yesterdayStr;
        String endDate = yesterdayStr;
        dto.setStartDate(startDate);
        dto.setEndDate(endDate);
        List<SaleData> saleDataList = sysDrugPharmacyMapper.selectSaleData(dto);
        if (!saleDataList.isEmpty()) {
            InventoryDataDto sourceDto = new InventoryDataDto();
            sourceDto.setTenantId(tenantId);
            sourceDto.setInternalCodes(internalCodes);
            List<String> outpatientNos = saleDataList.stream().filter(saleDate -> StrUtil.isNotEmpty(saleDate.getOutpatientNo()))
                    .map(SaleData::getOutpatientNo).distinct().collect(Collectors.toList());
            sourceDto.setOutpatientNos(outpatientNos);
            // 本地数据库
            List<BjHosptialContrast> bjHosptialContrastList = sysDrugPharmacyMapper.getBjHosptialContrastInfoList(sourceDto);
            Map<String, List<BjHosptialContrast>> bjHosptialContrastMap = bjHosptialContrastList.stream().collect(Collectors.groupingBy(BjHosptialContrast::getOutpatientNo));
            // 疾病
            List<OutDiagnosisVo> diagnosisVoList = sysDrugPharmacyMapper.selectDiagnosisByOutpatientNos(tenantId, outpatientNos);
            Map<String, List<OutDiagnosisVo>> diagnosisMap = diagnosisVoList.stream().collect(Collectors.groupingBy(OutDiagnosisVo::getOutpatientNo));

            for (SaleData saleData : saleDataList) {
                // The purchaser comes only from the first contrast row; otherwise a fixed
                // placeholder text is sent.
                List<BjHosptialContrast> bjHosptialContrasts = bjHosptialContrastMap.getOrDefault(saleData.getOutpatientNo(), new ArrayList<>());
                if (!bjHosptialContrasts.isEmpty()) {
                    saleData.setPurchaseName(bjHosptialContrasts.get(0).getSourceHospital());
                } else {
                    saleData.setPurchaseName("暂无");
                }
                saleData.setSellerCode(saleCode);
                saleData.setSellerName(saleName);
                // 采购机构
                saleData.setPurchaseCode(saleCode);
            }

            String msg = JSONObject.toJSONString(saleDataList);
            String uuid =  UUIDUtils.getRandom(15, true);
            // The callbacks only log the result, and a failed send is logged at info level.
            // Nothing is retried.
            rocketMQProducer.asyncSendCallback(sendDrugSellTopic, "TAG9", msg, new SendCallback() {
                @Override
                public void onSuccess(SendResult sendResult) {
                    logger.info("rocketMQ[发送【上传药品销售数据】异步消息]成功 \n" + sendResult);
                }

                @Override
                public void onException(Throwable throwable) {
                    logger.info("rocketMQ[发送【上传药品销售数据】异步消息]失败 \n" + throwable);
                }
            }, uuid);
        }
    }

    private String getLocalHostIp() {
        try {
            // On a host with several interfaces, the address returned is the one the platform
            // resolves for the local host name, which may not be the one configured.
            InetAddress localHost = InetAddress.getLocalHost();
            return localHost.getHostAddress();
        } catch (Exception e) {
            // A lookup failure becomes a BusinessException, so the scheduled run ends at once.
            throw new BusinessException("定时上传百济任务时，获取本地IP异常：" + e.getMessage());
        }
    }

    @Override
    @Scheduled(cron = "0 45 1 * * ?")
    public void timingUploadDrugPurchaseList() {

        String localHostIp = getLocalHostIp();
        String serviceIp = scheduleServerIp;
        if (!serviceIp.equals(localHostIp)) {
            return;
        }

        Integer tenantId = 1;
        List<String> dictTypes = Arrays.asList("bj_drug_list", "org_code");
        List<SysDictValueEntity> dictValueList = selectDictValueList(dictTypes, tenantId);
        if (dictValueList.isEmpty()) {
            return;
        }

        Map<String, List<SysDictValueEntity>> dictValueMap = dictValueList.stream().collect(Collectors.groupingBy(SysDictValueEntity::getType));
        List<SysDictValueEntity> bjDrugList = dictValueMap.getOrDefault("bj_drug_list", new ArrayList<>());
        List<SysDictValueEntity> orgDictList = dictValueMap.getOrDefault("org_code", new ArrayList<>());


        if (bjDrugList.isEmpty() || orgDictList.isEmpty()) {
            return;
        }

        String purchaseCode = "";
        String purchaseName = "";
        String saleCode = "";
        String saleName = "";

        // Two labels are picked out: the hospital becomes the purchaser and the other fixed label
        // becomes the seller. With no break, the last match of each wins, and an organisation with
        // no match stays an empty string.
        for (SysDictValueEntity entity : orgDictList) {
            String orgCode = entity.getValue();
            String orgName = entity.getLabel();
            if ("南昌众康医院有限公司".equals(orgName)) {
                purchaseCode = orgCode;
                purchaseName = orgName;
            } else if ("江西南华医药有限公司".equals(orgName)) {
                saleCode = orgCode;
                saleName = orgName;
            }
        }
        List<Integer> internalCodes = bjDrugList.stream().map(entity -> {
            try {
                return Integer.parseInt(entity.getValue());
            } catch (NumberFormatException e) {
                return null;
            }
        }).filter(Objects::nonNull).collect(Collectors.toList());

        LocalDate yesterday = LocalDate.now().minusDays(1);
        // 定义日期格式化器
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String yesterdayStr = yesterday.format(formatter);
        InventoryDataDto dto = new InventoryDataDto();
        dto.setTenantId(tenantId);
        dto.setInternalCodes(internalCodes);

        // 入库药品列表
        String startDate = yesterdayStr;
        String endDate = yesterdayStr;
        dto.setStartDate(startDate);
        dto.setEndDate(endDate);

        // Each receipt row is stamped with the same seller and purchaser, then all rows go out in
        // one message with tag TAG10.
        List<ProcuremData> procuremDataList = sysDrugPharmacyMapper.selectProcuremData(dto);
        if (!procuremDataList.isEmpty()) {
            for (ProcuremData data : procuremDataList) {
                data.setSellerCode(saleCode);
                data.setSellerName(saleName);
                data.setPurchaseCode(purchaseCode);
                data.setPurchaseName(purchaseName);
            }
            String msg = JSONObject.toJSONString(procuremDataList);
            String uuid = UUIDUtils.getRandom(15, true);
            rocketMQProducer.asyncSendCallback(sendDrugPurchaseTopic, "TAG10", msg, new SendCallback() {
                @Override
                public void onSuccess(SendResult sendResult) {
                    logger.info("rocketMQ[发送【上传药品采购数据】异步消息]成功 \n" + sendResult);
                }

                @Override
                public void onException(Throwable throwable) {
                    logger.info("rocketMQ[发送【上传药品采购数据】异步消息]失败 \n" + throwable);
                }
            }, uuid);
        }
    }

    @Override
    @Scheduled(cron = "0 30 22 * * ?")
    public void timingUploadDrugStockList() {

        String localHostIp = getLocalHostIp();
        String serviceIp = scheduleServerIp;
        if (!serviceIp.equals(localHostIp)) {
            return;
        }

        Integer tenantId = 1;
        List<String> dictTypes = Arrays.asList("bj_drug_list", "org_code");
        List<SysDictValueEntity> dictValueList = selectDictValueList(dictTypes, tenantId);
        if (dictValueList.isEmpty()) {
            return;
        }

        Map<String, List<SysDictValueEntity>> dictValueMap = dictValueList.stream().collect(Collectors.groupingBy(SysDictValueEntity::getType));
        List<SysDictValueEntity> bjDrugList = dictValueMap.getOrDefault("bj_drug_list", new ArrayList<>());
        List<SysDictValueEntity> orgDictList = dictValueMap.getOrDefault("org_code", new ArrayList<>());


        if (bjDrugList.isEmpty() || orgDictList.isEmpty()) {
            return;
        }

        String orgCode = "";
        String orgName = "";

        for (SysDictValueEntity entity : orgDictList) {
            if ("南昌众康医院有限公司".equals(entity.getLabel())) {
                orgCode = entity.getValue();
                orgName = entity.getLabel();
            }
        }
        List<Integer> internalCodes = bjDrugList.stream().map(entity -> {
            try {
                return Integer.parseInt(entity.getValue());
            } catch (NumberFormatException e) {
                return null;
            }
        }).filter(Objects::nonNull).collect(Collectors.toList());

        InventoryDataDto dto = new InventoryDataDto();
        dto.setTenantId(tenantId);
        dto.setInternalCodes(internalCodes);

        List<InventoryData> inventoryDataList = sysDrugPharmacyMapper.selectInVentoryData(dto);
        if (!inventoryDataList.isEmpty()) {

            for (InventoryData data : inventoryDataList) {
                data.setPurchaseCode(orgCode);
                data.setPurchaseName(orgName);
                // Every row is sent with the same fixed stock status text.
                data.setStockStatus("正常可销");
            }
            String msg = JSONObject.toJSONString(inventoryDataList);
            String uuid = UUIDUtils.getRandom(15, true);
            // The inventory rows go out as one message with tag TAG11; as in the other jobs, the
            // callbacks only log the outcome.
            rocketMQProducer.asyncSendCallback(sendDrugStockTopic, "TAG11", msg, new SendCallback() {
                @Override
                public void onSuccess(SendResult sendResult) {
                    logger.info("rocketMQ[发送【上传药品库存数据】异步消息]成功 \n" + sendResult);
                }

                @Override
                public void onException(Throwable throwable) {
                    logger.info("rocketMQ[发送【上传药品库存数据】异步消息]失败 \n" + throwable);
                }
            }, uuid);
        }
    }


    /**
     * 获取字典信息
     * @param dictTypes
     * @param tenantId
     * @return
     */
    private List<SysDictValueEntity> selectDictValueList(List<String> dictTypes, Integer tenantId) {

        // Returns the dictionary entries of the given types for one tenant, leaving out rows
        // flagged as deleted; callers group the result by type.
        LambdaQueryWrapper<SysDictValueEntity> dictValueQueryWrapper = Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, tenantId)
                .eq(BaseEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                .in(SysDictValueEntity::getType, dictTypes);
        return sysDictValueMapper.selectList(dictValueQueryWrapper);
    }



    @Override
    public void sysDrugPharmacySave(SysDrugPharmacySaveDto dto) {
        // The DTO's matching properties are copied into a new entity before the mapper's save
        // statement runs.
        SysDrugPharmacyEntity entity= BeanUtil.copy(dto,SysDrugPharmacyEntity.class);
        sysDrugPharmacyMapper.sysDrugPharmacySave(entity);
    }

    @Override
    public List<SysDrugPharmacyVo> sysDrugPharmacySelect(SysDrugPharmacyDto dto) {

        // Returned as the mapper produces it, with no filtering or mapping added here.
        List<SysDrugPharmacyVo> list= sysDrugPharmacyMapper.sysDrugPharmacySelect(dto);
        return list;
    }

    @Override
    public void sysDrugPharmacyUpdate(SysDrugPharmacyUpdateDto dto) {
        // Same copy step as save, so fields the DTO lacks stay unset on the entity handed to the
        // update statement.
        SysDrugPharmacyEntity entity= BeanUtil.copy(dto,SysDrugPharmacyEntity.class);
        sysDrugPharmacyMapper.sysDrugPharmacyUpdate(entity);
    }

    @Override
    public void sysDrugPharmacyDelete(String[] ids) {
        // The id array goes straight to the mapper's delete statement.
        sysDrugPharmacyMapper.sysDrugPharmacyDelete(ids);
    }


}
