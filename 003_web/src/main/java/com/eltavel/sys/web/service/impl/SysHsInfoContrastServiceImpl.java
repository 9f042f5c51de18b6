/*
 * Keeps a table of medical insurance (hs) item records and links those records to the local drug,
 * material and charge-item tables, all through the injected MyBatis-Plus mappers. An uploaded
 * spreadsheet is parsed with EasyExcel into rows of strings, split into chunks, and handled in
 * parallel: each row clears older drug links and inserts a new hs record. generateHsItem turns hs
 * charge-item rows created today into charge items, treatment items and link rows.
 * uploadDrugContrast sends mapping rows to the remote hs service in batches and records upload
 * status. Paged queries depend on PageHelper.startPage being called just before the mapper query
 * on the same thread.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.read.builder.ExcelReaderSheetBuilder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.drug.contrast.HsItemCodeDto;
import com.eltavel.sys.api.dto.drug.contrast.SysHsDrugDto;
import com.eltavel.sys.api.enums.HsDrugUploadStatusEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysChargeItemHsInfoEntity;
import com.eltavel.sys.api.model.SysHsInfoEntity;
import com.eltavel.sys.api.model.base.BaseEntity;
import com.eltavel.sys.api.model.chargeItem.SysChargeItemEntity;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.material.SysMaterialEntity;
import com.eltavel.sys.api.model.treatmentItem.SysTreatmentChargeEntity;
import com.eltavel.sys.api.model.treatmentItem.SysTreatmentItemEntity;
import com.eltavel.sys.api.request.UploadCatalogRequest;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExcelUtils;
import com.eltavel.sys.api.util.PageResult;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringPinYinUtil;
import com.eltavel.sys.api.util.StringWubiUtil;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.SysHsInfoVo;
import com.eltavel.sys.api.vo.drug.SysHsContrastExportVo;
import com.eltavel.sys.data.repository.SysChargeItemHsInfoMapper;
import com.eltavel.sys.data.repository.SysChargeItemMapper;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysHsInfoMapper;
import com.eltavel.sys.data.repository.SysMaterialMapper;
import com.eltavel.sys.data.repository.SysTreatmentChargeMapper;
import com.eltavel.sys.data.repository.SysTreatmentItemMapper;
import com.eltavel.sys.web.fegin.HsServiceFeign;
import com.eltavel.sys.web.service.SysDrugContrastService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 医保项目信息表(导入) 服务实现类
 */
@Service
public class SysHsInfoContrastServiceImpl implements SysDrugContrastService {

    private Logger logger = LoggerFactory.getLogger(SysHsInfoContrastServiceImpl.class);

    @Autowired
    private SysHsInfoMapper sysHsInfoMapper;
    @Autowired
    private SysChargeItemHsInfoMapper sysChargeItemHsInfoMapper;
    @Autowired
    private HsServiceFeign hsServiceFeign;
    @Autowired
    private SysDrugMapper sysDrugMapper;
    @Resource
    private SysChargeItemMapper sysChargeItemMapper;
    @Resource
    private SysTreatmentItemMapper sysTreatmentItemMapper;
    @Resource
    private SysTreatmentChargeMapper sysTreatmentChargeMapper;
    @Resource
    private SysDictValueMapper sysDictValueMapper;
    @Autowired
    private SysMaterialMapper sysMaterialMapper;

    /**
     * Fixed tenant used only by the spreadsheet import path (processChunk and updateDrugInfo); the
     * other methods filter by the tenantId their callers pass in.
     */
    private static final int TENANT_ID = 1;
    /**
     * Slash-separated year, month and day pattern with unpadded month and day.
     */
    private static final String DATE_FORMAT = "yyyy/M/d";
    private static final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
    /**
     * Maps the fee-category label in column 45 of an import row (Western medicine, Chinese patent
     * medicine, Chinese herbal fees) to a drug type code; processChunk uses "0" for any label not
     * listed here.
     */
    private static final Map<String, String> medicalChargeCategoryMap = new HashMap<>();
    static {
        medicalChargeCategoryMap.put("西药费", "1");
        medicalChargeCategoryMap.put("中成药费", "2");
        medicalChargeCategoryMap.put("中草费", "3");
    }

    /**
     * Reads the tenant's charge_unit dictionary and finds hs charge-item rows with version "1",
     * created today, whose extendContent is the consultation-fee or treatment-fee category. For
     * each such row it inserts a charge item, a treatment item and a link row joining them.
     * Because the method is transactional, a runtime exception on any row rolls back every insert
     * made so far in the run; rollbackFor only adds BusinessException to Spring's default rollback
     * rules.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void generateHsItem(Integer tenantId){
        List<String> dictTypes = new ArrayList<>(Arrays.asList("charge_unit"));
        List<SysDictValueEntity> dictValueList = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, tenantId)
                .eq(BaseEntity::getDelFlag, "0")
                .in(SysDictValueEntity::getType, dictTypes)
        );

        // Groups dictionary rows by type, then by label to value; when a label repeats within a
        // type the first value wins, so labels "A"->"1" and "A"->"2" leave "A"->"1".
        Map<String, Map<String, String>> dictMap = dictValueList.stream().collect(Collectors.groupingBy(SysDictValueEntity::getType,
                Collectors.toMap(SysDictValueEntity::getLabel, SysDictValueEntity::getValue, (v1, v2) -> v1)));


        List<String> types = new ArrayList<>(Arrays.asList("诊察费", "治疗费"));

        // 获取今天的日期
        LocalDate today = LocalDate.now();
        // 格式化日期为 YYYY-MM-DD 格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // The creation-time filter spans the server's current date from 00:00:00 to 23:59:59,
        // compared as text in this exact layout.
        String todayStr = today.format(formatter);
        String startTime = todayStr + " 00:00:00";
        String endTime = todayStr + " 23:59:59";

        List<SysChargeItemHsInfoEntity> chargeItemHsInfoList = sysChargeItemHsInfoMapper.selectList(Wrappers.<SysChargeItemHsInfoEntity>lambdaQuery()
                .eq(SysChargeItemHsInfoEntity::getTenantId, tenantId)
                .in(SysChargeItemHsInfoEntity::getExtendContent, types)
                .between(BaseEntity::getCreateTime, startTime, endTime)
                .eq(SysChargeItemHsInfoEntity::getVersion, "1")
        );

        // With no matching rows nothing is inserted and the method returns quietly.
        if (!chargeItemHsInfoList.isEmpty()) {
            //收费项目
            List<SysChargeItemEntity> chargeItemList = new ArrayList<>();
            //医疗项目
            List<SysTreatmentItemEntity> treatmentItemList = new ArrayList<>();
            //关联关系
            List<SysTreatmentChargeEntity> treatmentChargeList = new ArrayList<>();

            for (SysChargeItemHsInfoEntity hsItem : chargeItemHsInfoList) {
                //去除名称中所有空格
                String itemName = hsItem.getHsDrugName().replaceAll("\\s+", "");
                // This map is null when the tenant has no charge_unit dictionary rows, and the
                // lookup on the next line then throws, rolling back the run.
                Map<String, String> chargeUnitMap = dictMap.get("charge_unit");
                // Converts the price-unit label to its dictionary code; a label with no dictionary
                // entry gives a null unit on both the charge item and the treatment item.
                String chargeUnitCode = chargeUnitMap.get(hsItem.getPriceUnit());

                SysChargeItemEntity chargeItem = new SysChargeItemEntity();
                chargeItem.setTenantId(tenantId);
                // The random code is also parsed into the in-hospital code, so Integer.valueOf
                // needs it to be all digits; nine digits always fit in an int, but leading zeros
                // are lost in the integer copy (for example "001234567" becomes 1234567).
                chargeItem.setChargeItemCode(UUIDUtils.getNumberRandom(9));
                chargeItem.setInHosptialCode(Integer.valueOf(chargeItem.getChargeItemCode()));
                chargeItem.setChargeItemName(itemName);
                // Pinyin initials and Wubi codes are computed once from the cleaned name and
                // reused for the treatment item below.
                chargeItem.setPyCode(StringPinYinUtil.toFirstChar(chargeItem.getChargeItemName()));
                chargeItem.setWbCode(StringWubiUtil.getWbCode(chargeItem.getChargeItemName()));
                // Each fixed code is set together with its matching display name, and the
                // treatment item below uses the same treatment-type and gender pairs.
                chargeItem.setTreatmentTypeCode("3");
                chargeItem.setTreatmentTypeName("治疗");
                chargeItem.setApplyGenderCode("3");
                chargeItem.setApplyGenderName("不限");
                // The price is parsed from the first-level pay text; a null or non-numeric value
                // throws and aborts the whole run.
                chargeItem.setItemPrice(new BigDecimal(hsItem.getOneLevelPay()));
                chargeItem.setUnit(chargeUnitCode);
                chargeItem.setChargeItemId("19");
                chargeItem.setSourceCode("1");
                chargeItem.setSourceName("标准库");
                chargeItem.setStatusCode("1");
                chargeItem.setStatusName("启用中");
                chargeItem.setMedicalInsuranceCheckStatusCode("1");
                chargeItem.setMedicalInsuranceCheckStatusName("未上传");
                chargeItem.setIsMergeChargeItem("0");
                chargeItem.setIsUserMedicalInsuranceIdPay("0");
                chargeItem.setMedicalInsuranceTypeCode("3");
                chargeItem.setMedicalInsuranceTypeName("市医保");
                chargeItem.setMedicalInsuranceCode(hsItem.getHsDrugCode());
                chargeItem.setMedicalInsuranceName(itemName);
                // A self-pay fee level leaves the charge item level unset; every other level is
                // copied as is.
                if (!"自费".equals(hsItem.getFeeLevel())) {
                    chargeItem.setChargeItemLevel(hsItem.getFeeLevel());
                }
                chargeItem.setCreateId(2);
                chargeItem.setCreateName("系统导入生成1");
                // The lists only collect the rows that were built; what persists each row is the
                // single-row insert that follows.
                chargeItemList.add(chargeItem);
                // The insert must come before getId, because the generated key is written back
                // into the entity, and the link row needs it.
                sysChargeItemMapper.insert(chargeItem);
                Integer chargeId = chargeItem.getId();

                SysTreatmentItemEntity treatmentItem = new SysTreatmentItemEntity();
                treatmentItem.setTenantId(tenantId);
                treatmentItem.setItemCode(UUIDUtils.getNumberRandom(9));
                treatmentItem.setItemName(itemName);
                treatmentItem.setPyCode(chargeItem.getPyCode());
                treatmentItem.setWbCode(chargeItem.getWbCode());
                treatmentItem.setTreatmentTypeCode("3");
                treatmentItem.setTreatmentTypeName("治疗");
                treatmentItem.setItemType("0");
                treatmentItem.setUnit(chargeUnitCode);
                treatmentItem.setServiceObjectCode("门诊");
                treatmentItem.setServiceObjectName("门诊");
                treatmentItem.setExecuteDeptFlag("2");
                treatmentItem.setApplyGenderCode("3");
                treatmentItem.setApplyGenderName("不限");
                treatmentItem.setIsContainServiceFee("0");
                treatmentItem.setStatusCode("1");
                treatmentItem.setStatusName("启用中");
                treatmentItem.setCreateId(2);
                treatmentItem.setCreateName("系统导入生成1");
                treatmentItemList.add(treatmentItem);
                // As with the charge item, the treatment item is inserted first so its generated
                // id is available for the link row.
                sysTreatmentItemMapper.insert(treatmentItem);
                Integer treatmentId = treatmentItem.getId();

                // One link row per hs item joins the new treatment item to its charge item with a
                // quantity of 1.
                SysTreatmentChargeEntity treatmentCharge = new SysTreatmentChargeEntity();
                treatmentCharge.setTenantId(tenantId);
                treatmentCharge.setTreatmentId(treatmentId);
                treatmentCharge.setChargeId(chargeId);
                treatmentCharge.setQuantity(1);
                treatmentChargeList.add(treatmentCharge);
                sysTreatmentChargeMapper.insert(treatmentCharge);
            }
        }
    }

    /**
     * Iterates only the cells the row physically holds, so a row with no defined cells counts as
     * empty, and so does a row whose cells are all BLANK.
     */
    private boolean isRowEmpty(Row row) {
        for (Cell cell : row) {
            if (cell != null && cell.getCellType() != CellType.BLANK) {
                return false; // 找到非空单元格即返回false
            }
        }
        return true; // 所有单元格为空
    }

    /**
     * Returns null when the cell does not exist. Plain strings are returned unchanged,
     * date-formatted numbers come back as yyyy-MM-dd, and other numbers use Double text (12
     * becomes "12.0"). Booleans become "true" or "false". Formula cells return their formula text,
     * such as "SUM(A1:A2)", rather than the computed value, and any other cell type gives "".
     */
    private String getCellStringValue(Row row, Integer num) {
        String value = Optional.ofNullable(row.getCell(num))
                .map(cell -> {
                    switch (cell.getCellType()) {
                        case STRING:
                            return cell.getStringCellValue();
                        case NUMERIC:
                            if (DateUtil.isCellDateFormatted(cell)) {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                return dateFormat.format(cell.getDateCellValue());
                            } else {
                                return String.valueOf(cell.getNumericCellValue());
                            }
                        case BOOLEAN:
                            return String.valueOf(cell.getBooleanCellValue());
                        case FORMULA:
                            return cell.getCellFormula();
                        default:
                            return "";
                    }
                })
                .orElse(null);
        return value;
    }

    @Override
    public ResponseData<List<SysHsInfoEntity>> hsItemInfoByCodes(List<HsItemCodeDto> dtoList, Integer tenantId) {
        // distinct runs before the null filter and compares whole DTOs, so the same code can
        // appear more than once when it comes with different hsIds; a DTO with a null code adds a
        // null entry here.
        List<String> hsCodes = dtoList.stream().distinct().filter(Objects::nonNull).map(HsItemCodeDto::getHsCode).collect(Collectors.toList());
        // Keys are "code,hsId" (code X1 with hsId 7 becomes "X1,7") and values are the code. Blank
        // codes are dropped, and two DTOs with the same code and hsId make toMap throw
        // IllegalStateException.
        Map<String, String> map = dtoList.stream()
                .filter(dto -> dto.getHsCode() != null && StrUtil.isNotEmpty(dto.getHsCode())) // 过滤掉值为空的键
                .collect(Collectors.toMap(
                        map1 -> (map1.getHsCode() + "," + map1.getHsId()),
                        HsItemCodeDto::getHsCode
                ));
        LambdaQueryWrapper<SysHsInfoEntity> queryWrapper = Wrappers.lambdaQuery ();
        // The tenant filter is added only when tenantId is non-null. With no codes, the IN clause
        // is replaced by an equality on "-1", so the query never runs without a code filter.
        queryWrapper.eq (tenantId != null, SysHsInfoEntity::getTenantId, tenantId);
        queryWrapper.in (!hsCodes.isEmpty (), SysHsInfoEntity::getHsDrugCode, hsCodes);
        queryWrapper.eq (hsCodes.isEmpty (), SysHsInfoEntity::getHsDrugCode, "-1");
        List<SysHsInfoEntity> list = sysHsInfoMapper.selectList (queryWrapper);

        // Only records with a non-empty remark are kept, keyed by code; if the result holds two
        // records with the same code, for example across tenants when tenantId is null, toMap
        // throws.
        Map<String, SysHsInfoEntity> restrictMap = list.stream().filter(sysHsInfoEntity -> StrUtil.isNotEmpty(sysHsInfoEntity.getRemark())).collect(Collectors.toMap(SysHsInfoEntity::getHsDrugCode, sysHsInfoEntity -> sysHsInfoEntity));
        List<SysHsInfoEntity> queryList = new ArrayList<>();
        // Each requested (code, hsId) pair whose code has a remark yields a copy of the record
        // with that hsId set, so one record can appear several times with different hsIds; pairs
        // without a remark yield nothing.
        for (Map.Entry<String, String> entry : map.entrySet()){
            String key = entry.getKey();
            int commaIndex = key.indexOf(",");
            // hsId is taken after the first comma, so a code that itself contains a comma shifts
            // the split: key "A,B,9" gives hsId "B,9".
            String hsId = key.substring(commaIndex + 1);
            String value = entry.getValue();
            SysHsInfoEntity entity = restrictMap.get(value);
            if (!Objects.isNull(entity)){
                SysHsInfoEntity dbEntity = new SysHsInfoEntity();
                BeanUtil.copy(entity,dbEntity);
                dbEntity.setHsId(hsId);
                queryList.add(dbEntity);
            }
        }
        return ResponseData.success (queryList);
    }

    @Override
    public ResponseData<List<SysHsInfoEntity>> hsItemInfoByCode(String hsCode, Integer tenantId) {
        // String.split never returns an empty array for non-empty input, and "" yields [""], so
        // the isEmpty fallback below is not reached for a non-null argument; a null argument
        // throws here.
        String[] hsCodeArray = hsCode.split(",");
        List<String> hsCodeList = Arrays.asList(hsCodeArray);
        LambdaQueryWrapper<SysHsInfoEntity> queryWrapper = Wrappers.lambdaQuery ();
        queryWrapper.eq (tenantId != null, SysHsInfoEntity::getTenantId, tenantId);
        queryWrapper.in (!hsCodeList.isEmpty (), SysHsInfoEntity::getHsDrugCode, hsCodeList);
        queryWrapper.eq (hsCodeList.isEmpty (), SysHsInfoEntity::getHsDrugCode, "-1");
        List<SysHsInfoEntity> list = sysHsInfoMapper.selectList (queryWrapper);
        return ResponseData.success (list);
    }

    @Override
    public ResponseData delHsItemInfoById(String id, Integer tenantId) {
        // The delete is limited to the caller's tenant when one is given; when nothing is removed
        // the response is an error instead of success.
        LambdaQueryWrapper<SysHsInfoEntity> queryWrapper = Wrappers.lambdaQuery ();
        queryWrapper.eq (tenantId != null, SysHsInfoEntity::getTenantId, tenantId);
        queryWrapper.eq (SysHsInfoEntity::getId, id);
        int delete = sysHsInfoMapper.delete (queryWrapper);
        if (delete == 0){
            return ResponseData.error ("").delete ();
        }
        return ResponseData.success ().delete ();
    }

    @Override
    public ResponseData<PageResult<SysHsInfoEntity>> hsDrugInfo(SysHsDrugDto hsDrugDto) {
        // startPage affects only the next query on this thread, so nothing may run between it and
        // queryDrugInfo; the returned list carries the total that PageInfo reads.
        PageHelper.startPage(hsDrugDto.getCurrent(), hsDrugDto.getSize());
        List<SysHsInfoEntity> hsDrugInfoList = this.sysHsInfoMapper.queryDrugInfo(hsDrugDto);
        PageInfo<SysHsInfoEntity> pageInfo = new PageInfo<>(hsDrugInfoList);
        PageResult<SysHsInfoEntity> pageResult = new PageResult<>(hsDrugDto.getCurrent(), hsDrugDto.getSize());
        // The long total is narrowed through a string, so a total beyond the int range makes
        // parseInt throw.
        pageResult.setTotal(Integer.parseInt(String.valueOf(pageInfo.getTotal())));
        pageResult.setPages(pageInfo.getPages());
        pageResult.setRecords(hsDrugInfoList);
        pageResult.setCurrent(hsDrugDto.getCurrent());
        pageResult.setSize(hsDrugDto.getSize());
        return ResponseData.success(pageResult);
    }



    @Override
    public ResponseData hsDrugBatchUpload(MultipartFile file) {
        try {
            InputStream inputStream = file.getInputStream();
            // 存储解析后的数据
            List<List<String>> dataList = new ArrayList<>();
            ExcelReaderSheetBuilder excelReaderSheetBuilder = EasyExcel.read(inputStream, new AnalysisEventListener<Map<String,String>>() {

                @Override
                public void invoke(Map<String,String> rowData, AnalysisContext context) {
                    // 每读取一行数据，调用此方法
                    List<String> rowList = new ArrayList<>(rowData.values());
                    dataList.add(rowList);
                }

                @Override
                public void doAfterAllAnalysed(AnalysisContext context) {
                    // 所有数据解析完成后的操作
                    System.out.println("所有数据解析完毕！");
                }
            }).sheet(0).headRowNumber(0);

            excelReaderSheetBuilder.doRead();
            // Prints at most the first ten parsed rows to standard output.
            for (int i = 0; i < Math.min(10, dataList.size()); i++) {
                System.out.println(JSONObject.toJSONString(dataList.get(i)));
            }

            return ResponseData.success(processData(dataList));
        } catch (Exception e) {
            return ResponseData.error("Excel文件处理失败: " + e.getMessage());
        }
    }

    private ResponseData processData(List<List<String>> dataList){
        // Drops the header row; an empty sheet makes this throw, and hsDrugBatchUpload turns that
        // into an error response.
        dataList.remove(0);
        List<String> success = new ArrayList<>();
        List<String> error = new ArrayList<>();
        List<String> update = new ArrayList<>();
        Map<String, List<String>> map = new HashMap<>();
        // 线程池大小，根据实际情况调整
        int threadPoolSize = 10;
        ExecutorService executor = Executors.newFixedThreadPool(threadPoolSize);
        List<Future<Map<String, List<String>>>> futures = new ArrayList<>();
        // Ceiling division spreads rows over at most ten chunks: 25 rows give a chunk size of 3
        // and nine chunks (eight of 3 rows, one of 1). With zero rows the size is 0 and the loop
        // below does not run.
        int chunkSize = (dataList.size() + threadPoolSize - 1) / threadPoolSize;

        for (int i = 0; i < dataList.size(); i += chunkSize) {
            int end = Math.min(i + chunkSize, dataList.size());
            // Each chunk is a subList view of dataList; workers only read it, and dataList is not
            // changed after this point.
            List<List<String>> chunk = dataList.subList(i, end);
            Future<Map<String, List<String>>> future = executor.submit(() -> processChunk(chunk));
            futures.add(future);
        }

        // Futures are awaited in submission order; a chunk whose task failed is logged, and none
        // of its rows appear in any of the three result lists.
        for (Future<Map<String, List<String>>> future : futures) {
            try {
                Map<String, List<String>> result = future.get();
                success.addAll(result.get("success"));
                error.addAll(result.get("error"));
                update.addAll(result.get("update"));
            } catch (InterruptedException | ExecutionException e) {
                // 处理异常
                logger.error("处理失败", e);
            }
        }
        // A new pool is created for each upload and shut down once all results are collected.
        executor.shutdown();
        map.put("success",success);
        map.put("error",error);
        map.put("update",update);
        logger.info("任务已全部执行完毕！");
        return ResponseData.success(map);
    }

    /**
     * Maps each row to an hs record by fixed column positions, with the code in column 0. The row
     * needs at least 46 values, or get throws and the row is listed as an error. Every row also
     * clears older drug links for the codes in column 1 before the insert is considered.
     */
    private Map<String, List<String>> processChunk(List<List<String>> chunk){
        List<String> success = new ArrayList<>();
        List<String> error = new ArrayList<>();
        List<String> update = new ArrayList<>();
        for (List<String> rows : chunk) {
            try {
                SysHsInfoEntity sysHsInfoEntity = new SysHsInfoEntity();
                sysHsInfoEntity.setHsDrugCode(rows.get(0));
                sysHsInfoEntity.setDataSorce(rows.get(4));
                sysHsInfoEntity.setRegName(rows.get(5));
                sysHsInfoEntity.setProductName(rows.get(6));
                sysHsInfoEntity.setRegDosageForm(rows.get(7));
                sysHsInfoEntity.setDosageForm(rows.get(8));
                sysHsInfoEntity.setRegSpec(rows.get(9));
                sysHsInfoEntity.setDrugSpec(rows.get(10));
                sysHsInfoEntity.setPackageMaterial(rows.get(11));
                sysHsInfoEntity.setMinPackNum(rows.get(12));
                sysHsInfoEntity.setMinPreparationUnit(rows.get(13));
                sysHsInfoEntity.setMinPackUnit(rows.get(14));
                sysHsInfoEntity.setManufacturer(rows.get(15));
                sysHsInfoEntity.setSubpackageManufacturer(rows.get(16));
                sysHsInfoEntity.setProductManufacturer(rows.get(17));
                sysHsInfoEntity.setApprovalNum(rows.get(18));
                sysHsInfoEntity.setHsDrugName(rows.get(23));
                sysHsInfoEntity.setFeeLevel(rows.get(24));
                sysHsInfoEntity.setHsDosageForm(rows.get(25));
                sysHsInfoEntity.setNumber(rows.get(26));
                sysHsInfoEntity.setRemark(rows.get(27));
                sysHsInfoEntity.setMinPreparationPayStand(rows.get(29));
                sysHsInfoEntity.setPackPayStand(rows.get(30));
                sysHsInfoEntity.setTenantId(TENANT_ID);
                String categoryOfMedicalCharges = rows.get(45);
                sysHsInfoEntity.setDrugType(medicalChargeCategoryMap.getOrDefault(categoryOfMedicalCharges, "0"));
                logger.info("新增药品信息：{}", JSON.toJSONString(sysHsInfoEntity));
                //解除sys-drug中药品与原医保编码的对照关系
                int updateCount = updateDrugInfo(rows.get(1));
                if (updateCount>0){
                    update.add(rows.get(0));
                }
                // The existence check matches on code alone, with no tenant filter; when a record
                // already exists, insert stays 1, so the row is reported as a success without
                // anything being written.
                Long i = sysHsInfoMapper.selectCount (Wrappers.<SysHsInfoEntity>lambdaQuery ()
                        .eq (SysHsInfoEntity::getHsDrugCode, sysHsInfoEntity.getHsDrugCode ()));
                int insert = 1;
                if (i == 0){
                    insert = sysHsInfoMapper.insert (sysHsInfoEntity);
                }
                if (insert == 0){
                    error.add(rows.get(0));
                }else{
                    success.add(rows.get(0));
                }
            } catch (Exception e) {
                // 处理异常
                logger.info(e.getMessage());
                // A row that throws is reported as an error under its code, or as a null entry if
                // the row has no values at all.
                error.add(rows.isEmpty() ? null : rows.get(0));
            }
        }
        Map<String, List<String>> result = new HashMap<>();
        result.put("success",success);
        result.put("error",error);
        result.put("update",update);
        return result;
    }

    /**
     * For each comma-separated code, only the first undeleted drug of TENANT_ID that has this code
     * loses its insurance code and name. The method returns the update count of the last code that
     * matched a drug, not a total, and 0 when no code matched or the input is blank.
     */
    private int updateDrugInfo(String originalDrugCode){
        int update = 0;
        if (StrUtil.isNotBlank(originalDrugCode)){
            //如果有多个医保对照项目，则用','分隔，对每个项目都要做关联信息修改，这样才真正的解除了对照关系。
            //先将','切割得到单个的医保编码
            String[] split = originalDrugCode.split(",");
            SysDrugEntity sysDrugEntity = null;
            for (int i = 0; i < split.length;i++){
                String code = split[i];
                //再通过单个的编码去药品信息中查询相应编码的药品信息
                List<SysDrugEntity> sysDrugEntityList = sysDrugMapper.selectList(Wrappers.<SysDrugEntity>lambdaQuery()
                        .eq(SysDrugEntity::getMedicalInsuranceCode, code)
                        .eq(SysDrugEntity::getTenantId, TENANT_ID)
                        .eq(SysDrugEntity::getDelFlag, "0")
                );
                if (!Objects.isNull(sysDrugEntityList) && sysDrugEntityList.size()>0) {
                    sysDrugEntity = sysDrugEntityList.get(0);
                    //将该id对应的物品信息修改，去除对照的医保编码和医保名称。
                    SysDrugEntity updateDrugEntity = new SysDrugEntity();
                    updateDrugEntity.setId(sysDrugEntity.getId());
                    UpdateWrapper<SysDrugEntity> updateWrapper = new UpdateWrapper<>();
                    // The insurance columns are cleared with explicit set(null) calls on an
                    // UpdateWrapper, so the new values really are nulls, and the update is keyed
                    // by id.
                    updateWrapper.set("medical_insurance_code",null)
                            .set("medical_insurance_name",null)
                            .eq("id",sysDrugEntity.getId());
                    update = sysDrugMapper.update(null, updateWrapper);
                    logger.info("开始修改sys药品");
                    //将医保库中该编码对应记录的删除标志置为0。
                    UpdateWrapper<SysHsInfoEntity> updateHsInfo = new UpdateWrapper<>();
                    // Sets the delete flag to '0' on every hs record with this code, in any
                    // tenant, because no tenant condition is added.
                    updateHsInfo.set("del_flag", '0')
                            .eq("hs_drug_code", code);
                    sysHsInfoMapper.update(null,updateHsInfo);
                }
            }
        }
        return update;
    }

    /**
     * Type "1" loads drug mapping rows and any other type loads material rows. The rows are sent
     * to the remote hs service in batches of up to 99, with the tenant, sign number and operator
     * fields set on the first element of each batch. When every batch succeeds, all the given ids
     * are marked as uploaded. Otherwise only the ids in failed batches are marked as failed, and
     * the ids of batches that succeeded keep their earlier status.
     */
    @Override
    public ResponseData uploadDrugContrast(List<String> ids, Integer tenantId, String type, String signNo, Integer userId, String userName) {
        List<String> uplFailDrugIds = new ArrayList<>();
        // 1. 从数据库中查询所需的数据
        List<UploadCatalogRequest> drugContrastList = new ArrayList<>();
        if ("1".equals(type)) {
            drugContrastList = sysHsInfoMapper.queryUploadDrugContrast(tenantId, ids);
        } else {
            drugContrastList = sysHsInfoMapper.queryMaterialDrugContrast(tenantId, ids);
        }
        // An empty query result makes get(0) throw here, before any upload.
        UploadCatalogRequest uploadCatalogRequest = drugContrastList.get(0);
        uploadCatalogRequest.setTenantId(tenantId);
        uploadCatalogRequest.setSign_no(signNo);
        uploadCatalogRequest.setOpter_type("1");
        uploadCatalogRequest.setOpter(String.valueOf(userId));
        uploadCatalogRequest.setOpter_name(userName);

        drugContrastList.set(0, uploadCatalogRequest);


        // 按99个一组分批次
        List<List<UploadCatalogRequest>> splistList = averageAssign(drugContrastList, 99);

        Boolean flag = true;

        // 2. 分批上传
        for (List<UploadCatalogRequest> uploadCatalogRequestList : splistList) {
            // Only element 0 of the whole list was stamped above, so each batch stamps its own
            // first element again.
            uploadCatalogRequestList.get(0).setTenantId(tenantId);
            uploadCatalogRequestList.get(0).setSign_no(signNo);
            uploadCatalogRequestList.get(0).setOpter_type("1");
            uploadCatalogRequestList.get(0).setOpter(String.valueOf(userId));
            uploadCatalogRequestList.get(0).setOpter_name(userName);


            ResponseData baseResponse = hsServiceFeign.uploadCatalogList(uploadCatalogRequestList);
            // A failed batch adds the hilist ids of all its rows to the failure list, and the loop
            // continues with the remaining batches.
            if (!baseResponse.isSuccess()) {
                uplFailDrugIds.addAll(uploadCatalogRequestList.stream().map(UploadCatalogRequest::getFixmedins_hilist_id).collect(Collectors.toList()));
                flag = false;
            }
        }
        if (flag) {
            if ("1".equals(type)) {
                // 批量更新为上传成功状态
                sysHsInfoMapper.updateUploadStatus(tenantId,ids, HsDrugUploadStatusEnum.SUCC.getValue());
            } else {
                sysHsInfoMapper.updateMaterialUploadStatus(tenantId, ids, HsDrugUploadStatusEnum.SUCC.getValue());
            }
            return ResponseData.success("全部上传成功！");

        } else {
            // 批量更新为上传失败状态
            if ("1".equals(type)) {
                sysHsInfoMapper.updateUploadStatus(tenantId, uplFailDrugIds, HsDrugUploadStatusEnum.FAIL.getValue());
            } else {
                sysHsInfoMapper.updateMaterialUploadStatus(tenantId, uplFailDrugIds, HsDrugUploadStatusEnum.FAIL.getValue());
            }
            return ResponseData.error("上传失败！");
        }
    }


    /**
     * Splits the list into groups of splitItemNum with the remainder in the last group: 250 items
     * with 99 per group give 3 groups of 99, 99 and 52. A null or empty source, or a non-positive
     * size, gives an empty result, and a source no larger than one group is returned as its only
     * element.
     */
    private List<List<UploadCatalogRequest>> averageAssign(List<UploadCatalogRequest> source, int splitItemNum) {
        List<List<UploadCatalogRequest>> result = new ArrayList<>();
        if (source != null && source.size() > 0 && splitItemNum > 0) {
            if (source.size() <= splitItemNum) {
                // 源数组长度小于分组规定个数即一组处理
                result.add(source);
            } else {
                // 得到组数
                int splitNum = (source.size() % splitItemNum == 0) ? source.size() / splitItemNum : source.size() / splitItemNum + 1;
                //定义一个子list
                List<UploadCatalogRequest> value = null;
                //循环按照下标赋值子元素
                for (int i = 0; i < splitNum; i++) {
                    //判断是否到了最后一组，最后一组结束位置直接为源数组长度
                    if (i < splitNum - 1) {
                        value = source.subList(i * splitItemNum, (i + 1) * splitItemNum);
                    } else {
                        value = source.subList(i * splitItemNum, source.size());
                    }
                    //加入分组后的大集合中
                    result.add(value);
                }
            }
        }
        return result;
    }


    @Override
    public ResponseData queryDrugContrast(SysHsDrugDto sysHsDrugDto) {
        // Paging applies to whichever of the two queries runs next; search type "1" queries drugs,
        // and any other value queries materials.
        PageHelper.startPage(sysHsDrugDto.getCurrent(),sysHsDrugDto.getSize());
        List<SysHsInfoVo> drugContrastList = new ArrayList<>();
        if ("1".equals(sysHsDrugDto.getSearchType())) {
            drugContrastList = sysHsInfoMapper.queryDrugContrastByNameOrCode(sysHsDrugDto);
        } else {
            drugContrastList = sysHsInfoMapper.queryMaterialContrastByNameOrCode(sysHsDrugDto);
        }
        PageInfo<SysHsInfoVo> pageInfo = new PageInfo<>(drugContrastList);
        PageResult<SysHsInfoVo> pageResult = new PageResult<>(sysHsDrugDto.getCurrent(), sysHsDrugDto.getSize());
        pageResult.setTotal(Integer.parseInt(String.valueOf(pageInfo.getTotal())));
        pageResult.setPages(pageInfo.getPages());
        pageResult.setRecords(drugContrastList);
        pageResult.setCurrent(sysHsDrugDto.getCurrent());
        pageResult.setSize(sysHsDrugDto.getSize());
        return ResponseData.success(pageResult);
    }

    /**
     * Loads drug or material export rows, depending on searchType, and writes them to the response
     * as a spreadsheet. With isContrast "1" only rows that have an hs code are written; otherwise
     * only rows without one are written. Export errors are printed to the console, and the caller
     * is not told about them.
     */
    @Override
    public void downloadContrast(String isContrast,String searchType, Integer tenantId, HttpServletResponse response) {
        List<SysHsContrastExportVo> sysHsContrastExportList = new ArrayList<>();
        // 1. 从数据库中查询所需的数据
        if ("1".equals(searchType)) {
            sysHsContrastExportList = sysHsInfoMapper.queryExportDrugContrastInfo(isContrast, tenantId);
        } else {
            sysHsContrastExportList = sysHsInfoMapper.queryExportMaterialContrastInfo(isContrast, tenantId);
        }


        try {
            if ("1".equals(isContrast)) {
                List<SysHsContrastExportVo> collect = sysHsContrastExportList.stream()
                        .filter(obj -> !Objects.isNull(obj.getHsDrugCode())).collect(Collectors.toList());
                String excelName = "药品已对照目录";
                String sheetName = "药品目录";
                ExcelUtils.exportExcel(collect,excelName, sheetName, SysHsContrastExportVo.class, excelName, true, response);
            } else {
                List<SysHsContrastExportVo> collect = sysHsContrastExportList.stream()
                        .filter(obj -> Objects.isNull(obj.getHsDrugCode())).collect(Collectors.toList());
                String excelName = "药品未对照目录";
                String sheetName = "药品目录";
                ExcelUtils.exportExcel(collect,excelName, sheetName, SysHsContrastExportVo.class, excelName, true, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ResponseData importContrast(String type, List<SysHsContrastExportVo> sysHsContrastList, Integer tenantId) {
        try {
            if ("1".equals(type)) {
                sysHsContrastList.stream().forEach(sysHsContrastExportVo -> {
                    SysDrugEntity sysDrugEntity = new SysDrugEntity();
                    sysDrugEntity.setId(sysHsContrastExportVo.getDrugId());
                    SysHsInfoEntity sysHsInfoEntity = sysHsInfoMapper.queryByHsCode(tenantId, sysHsContrastExportVo.getHsDrugCode());
                    sysDrugEntity.setMedicalHsId(sysHsInfoEntity.getId());
                    sysDrugEntity.setMedicalInsuranceCode(sysHsContrastExportVo.getHsDrugCode());
                    sysDrugEntity.setMedicalInsuranceName(sysHsInfoEntity.getHsDrugName());
                    sysDrugEntity.setLevel(sysHsInfoEntity.getFeeLevel());
                    sysDrugMapper.updateById(sysDrugEntity);
                });
            } else {
                sysHsContrastList.stream().forEach(sysHsContrastExportVo -> {
                    SysMaterialEntity sysMaterialEntity = new SysMaterialEntity();
                    sysMaterialEntity.setId(sysHsContrastExportVo.getDrugId());
                    SysHsInfoEntity sysHsInfoEntity = sysHsInfoMapper.queryByHsCode(tenantId, sysHsContrastExportVo.getHsDrugCode());
                    sysMaterialEntity.setMedicalHsId(sysHsInfoEntity.getId());
                    sysMaterialEntity.setMedicalInsuranceCode(sysHsContrastExportVo.getHsDrugCode());
                    sysMaterialEntity.setMedicalInsuranceName(sysHsInfoEntity.getHsDrugName());
                    sysMaterialEntity.setLevel(sysHsInfoEntity.getFeeLevel());
                    sysMaterialMapper.updateById(sysMaterialEntity);
                });
            }
            return ResponseData.success();
        } catch (Exception e) {
            e.printStackTrace();
            return ResponseData.error("导入失败");
        }
    }

    @Override
    public ResponseData batchContrast(List<SysDrugEntity> drugList) {
        drugList.stream().forEach(sysDrugEntity -> {
            sysDrugMapper.updateById(sysDrugEntity);
        });

        return ResponseData.success();
    }

    @Override
    public ResponseData updateHsDrugInfo(SysHsInfoEntity sysHsInfoEntity) {
        // Success only when at least one row was updated by id; otherwise the response is an
        // error.
        if (sysHsInfoMapper.updateById(sysHsInfoEntity)>0){
            return ResponseData.success();
        }
        return ResponseData.error("修改失败");
    }

    @Override
    public ResponseData<SysHsInfoEntity> hsDrugInfoDetail(Integer id, Integer tenantId) {
        LambdaQueryWrapper<SysHsInfoEntity> queryWrapper = Wrappers.lambdaQuery ();
        // The tenant condition is added only when tenantId is non-null; the id condition is always
        // applied.
        queryWrapper.eq (tenantId != null, SysHsInfoEntity::getTenantId, tenantId);
        queryWrapper.eq (SysHsInfoEntity::getId, id);
        return ResponseData.success(sysHsInfoMapper.selectOne(queryWrapper));
    }

    @Override
    public ResponseData<SysHsInfoEntity> insertHsDrug(SysHsInfoEntity sysHsInfoEntity) {
        // The insert count is not checked, and the success response carries no data.
        sysHsInfoMapper.insert(sysHsInfoEntity);
        return ResponseData.success();
    }

    @Override
    public ResponseData<PageResult<SysChargeItemHsInfoEntity>> hsChargeInfo(SysHsDrugDto hsDrugDto) {
        // Same paging pattern as hsDrugInfo, applied to the hs charge-item query.
        PageHelper.startPage(hsDrugDto.getCurrent(), hsDrugDto.getSize());
        List<SysChargeItemHsInfoEntity> hsDrugInfoList = this.sysChargeItemHsInfoMapper.queryChargeInfo(hsDrugDto);
        PageInfo<SysChargeItemHsInfoEntity> pageInfo = new PageInfo<>(hsDrugInfoList);
        PageResult<SysChargeItemHsInfoEntity> pageResult = new PageResult<>(hsDrugDto.getCurrent(), hsDrugDto.getSize());
        pageResult.setTotal(Integer.parseInt(String.valueOf(pageInfo.getTotal())));
        pageResult.setPages(pageInfo.getPages());
        pageResult.setRecords(hsDrugInfoList);
        pageResult.setCurrent(hsDrugDto.getCurrent());
        pageResult.setSize(hsDrugDto.getSize());
        return ResponseData.success(pageResult);
    }

    @Override
    public ResponseData<List<SysHsInfoEntity>> queryMedicalInsuranceDrugRemark(String medicalInsuranceCode,Integer tenantId) {
        // Only the ends of the whole string are trimmed, so spaces after commas stay in the codes:
        // " A, B " gives "A" and " B".
        List<String> list = Arrays.asList(medicalInsuranceCode.trim().split(","));
        return ResponseData.success(sysHsInfoMapper.queryByHsCodeList(tenantId, list));
    }


}
