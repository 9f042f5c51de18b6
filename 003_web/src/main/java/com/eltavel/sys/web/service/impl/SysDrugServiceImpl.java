/*
 * Manages drug master data through the MyBatis-Plus base mapper and several related mappers.
 * Spreadsheet imports read the first sheet with POI and match each row to stored drugs by internal
 * code, third code or insurance code. They translate unit, usage and dosage-form labels into
 * tenant-1 dictionary values, insert or update rows, and pass the resulting drug ids to the
 * pharmacy simple service. Manual saves validate the entity, write it and its insurance relation,
 * start an asynchronous push to the medical cloud on the common pool, then upload the insurance
 * catalog mapping through Feign and record the upload status. Stock-in splits the matched drugs
 * into batches of 100 and writes a header, its lines and a together record per batch inside one
 * transaction.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.PinyinUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.SysDrugDto;
import com.eltavel.sys.api.dto.drug.SysDrugInDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleSaveDto;
import com.eltavel.sys.api.enums.DelFlagEnum;
import com.eltavel.sys.api.enums.DictEnums;
import com.eltavel.sys.api.enums.HsDrugUploadStatusEnum;
import com.eltavel.sys.api.enums.SysDrugTypeEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.PurchaseOrderEntity;
import com.eltavel.sys.api.model.SysItemHospInsurRela;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.model.drug.SysDrugClassificationEntity;
import com.eltavel.sys.api.model.drug.SysDrugClassificationMiddleEntity;
import com.eltavel.sys.api.model.drug.SysDrugCustomEntity;
import com.eltavel.sys.api.model.drug.SysDrugDualEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugTogetherEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacySimpleEntity;
import com.eltavel.sys.api.request.UploadCatalogRequest;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.HttpKit;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.DictValueVo;
import com.eltavel.sys.api.vo.SysDoctorVo;
import com.eltavel.sys.data.repository.SysDictMapper;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysDrugClassificationMapper;
import com.eltavel.sys.data.repository.SysDrugClassificationMiddleMapper;
import com.eltavel.sys.data.repository.SysDrugCustomMapper;
import com.eltavel.sys.data.repository.SysDrugDualMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryCheckMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryInMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryInPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacySimpleMapper;
import com.eltavel.sys.data.repository.SysDrugTogetherMapper;
import com.eltavel.sys.data.repository.SysHsInfoMapper;
import com.eltavel.sys.web.fegin.HsServiceFeign;
import com.eltavel.sys.web.service.ISysItemHospInsurRelaService;
import com.eltavel.sys.web.service.SysDrugPharmacySimpleService;
import com.eltavel.sys.web.service.SysDrugService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.Resource;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * <p>
 * 药品表 服务实现类
 * </p>
 */
@Service
public class SysDrugServiceImpl extends ServiceImpl<SysDrugMapper, SysDrugEntity> implements SysDrugService {

    /**
     * Used only by the two uploadDrugContrast overloads; the logger field further down is a second
     * logger for the same class, and it is the one every other method logs through and hands to
     * ExceptionUtils.
     */
    private static final Logger log = LoggerFactory.getLogger(SysDrugServiceImpl.class);

    /**
     * Its uploadCatalogList result decides which upload status uploadDrugContrast writes back for
     * the drug id.
     */
    @Autowired
    private HsServiceFeign hsServiceFeign;

    /**
     * Receives, through sysDrugPharmacySimpleSaveToDual, the drug ids gathered by importRapidDrug,
     * importRapidDrug2, addOrEditDrugCustom, importDualDrug, importDeviceDrug and delSimpleByDual,
     * each time with tenant 1 and creator 1.
     */
    @Autowired
    private SysDrugPharmacySimpleService sysDrugPharmacySimpleService;
    /**
     * Written only after an insurance catalog upload, to mark the drug id as succeeded or failed.
     */
    @Resource
    private SysHsInfoMapper sysHsInfoMapper;
    /**
     * Dual-drug table: re-read after importDualDrug to collect ids, updated by insurance code in
     * importUpdateDualDrug, pruned by delSimpleByDual, and written directly by saveUpdatesDual and
     * the dual drugStatus overload.
     */
    @Resource
    private SysDrugDualMapper sysDrugDualMapper;
    /**
     * Used only by delSimpleByDual, which deletes the pharmacy rows of pruned dual drugs in one
     * warehouse.
     */
    @Resource
    private SysDrugPharmacySimpleMapper sysDrugPharmacySimpleMapper;
    /**
     * drugInventory refuses to run while this table holds a check of the tenant whose audit status
     * is the in-progress code.
     */
    @Resource
    private SysDrugInventoryCheckMapper sysDrugInventoryCheckMapper;
    /**
     * These three mappers receive, in this order, the stock-in header, its lines pointing at the
     * header id, and the together record holding the batch totals, all from drugInOperator.
     */
    @Resource
    private SysDrugInventoryInMapper sysDrugInventoryInMapper;
    @Resource
    private SysDrugInventoryInPrescriptionMapper sysDrugInventoryInPrescriptionMapper;
    @Resource
    private SysDrugTogetherMapper sysDrugTogetherMapper;
    /**
     * Same mapper type as baseMapper; the custom batch inserts and the drug queries used by the
     * imports are called through this field.
     */
    @Resource
    private SysDrugMapper sysDrugMapper;
    /**
     * Custom-drug rows, looked up and updated by third code in both rapid imports and in
     * addOrEditDrugCustom.
     */
    @Resource
    private SysDrugCustomMapper sysDrugCustomMapper;
    /**
     * Used only to turn a stored dosage-form value into its label before the medical cloud sync.
     */
    @Resource
    private SysDictMapper sysDictMapper;
    /**
     * Classification names of the tenant are matched exactly against imported names in
     * importAndUpdateSpecies; the middle mapper holds the drug-to-classification links that method
     * rebuilds.
     */
    @Resource
    private SysDrugClassificationMapper sysDrugClassificationMapper;
    @Resource
    private SysDrugClassificationMiddleMapper sysDrugClassificationMiddleMapper;
    /**
     * Every import queries it with tenant 1 to build label-to-value maps for pack units, usage,
     * usage units and dosage forms.
     */
    @Resource
    private SysDictValueMapper sysDictValueMapper;
    /**
     * saveUpdates stores the drug-to-insurance relation through it, and removeSysDrug expires the
     * relations of deleted drugs.
     */
    @Resource
    private ISysItemHospInsurRelaService sysItemHospInsurRelaService;

    /**
     * Base address of the medical cloud; the sync path and the delete path are appended to it.
     */
    @Value("${medicalCloudUrl}")
    private String medicalCloudUrl;

    /**
     * Directory whose file names importDrugImg matches against spreadsheet row numbers.
     */
    @Value("${drugImgDir}")
    private String drugImgDir;

    /**
     * Dictionary types chosen by drug type in drugAsyncMedicalcloud: drug type "3" selects the cn
     * type, any other non-empty type the we type.
     */
    private static final String weDosageForm = "we_dosage_form";
    private static final String cnDosageForm = "cn_dosage_form";
    private Logger logger = LoggerFactory.getLogger(SysDrugServiceImpl.class);

    /**
     * 批量添加更新药品品类
     * @param file
     * @param tenantId
     */
    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void  importAndUpdateSpecies(MultipartFile file, Integer tenantId){
        // Reads the first sheet, taking the internal code from column 5 and the classification
        // name from column 12 of every row after the header. It then loads the tenant's enabled,
        // non-deleted drugs with those codes, resolves names to the tenant's classification ids,
        // updates each matched drug and rebuilds its link rows. Everything sits in one try, so a
        // single bad cell anywhere sends control to the catch and no later step runs for the file.
        try {
            // 1、读入Excel文件，用文件输入流
            InputStream inputStream = file.getInputStream();
            // 2、创建Excel工作簿，WorkBook
            XSSFWorkbook workbook = new XSSFWorkbook(inputStream);
            // 3、得到Excel表中的第一个Sheet，Sheet
            // 这里本场景只做第一个Sheet的操作即可，先不考虑其他sheet
            XSSFSheet sheet = workbook.getSheetAt(0);
            List<SysDrugEntity> importList = new ArrayList<>();
            Integer count = 0;
            // 4、循环遍历Sheet，Row
            for (Row row : sheet) {
                // count only tells the first row apart; that header row is never parsed.
                if (count < 1) {
                    count++;
                    continue;
                }
                // 5、创建实体对象
                SysDrugEntity drug = new SysDrugEntity();

                // 6、封装Entity数据：院内编码与品类名称
                String internalCode = getCellValueString(row.getCell(5));
                // getCellValueString turns a numeric 12345 into "12345.0", and
                // BigDecimal("12345.0").intValueExact() gives 12345; a fractional code such as
                // "12345.5" throws ArithmeticException and a blank cell makes new BigDecimal("")
                // throw NumberFormatException, both aborting the whole import.
                drug.setInternalCode(new BigDecimal(internalCode).intValueExact());
                // getStringCellValue throws for a numeric cell, and a missing cell 12 gives a
                // NullPointerException; either one ends the import through the outer catch.
                String classificationName =  row.getCell(12).getStringCellValue();
                drug.setClassificationName(classificationName);

                importList.add(drug);
            }
            List<Integer> internalCodes = importList.stream().map(SysDrugEntity::getInternalCode).filter(Objects::nonNull).collect(Collectors.toList());
            // 获取本地药品
            List<SysDrugEntity> drugList = baseMapper.selectList(Wrappers.<SysDrugEntity>lambdaQuery()
                    .eq(tenantId != null, SysDrugEntity::getTenantId, tenantId)
                    .eq(SysDrugEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                    .eq(SysDrugEntity::getStatus, "0")
                    .in(SysDrugEntity::getInternalCode, internalCodes));
            // 批量查询本地药品品类
            List<SysDrugClassificationEntity> classList = sysDrugClassificationMapper.selectList(Wrappers.<SysDrugClassificationEntity>lambdaQuery()
                    .eq(tenantId != null, SysDrugClassificationEntity::getTenantId, tenantId)
                    .eq(SysDrugClassificationEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue()));
            // Collectors.toMap throws IllegalStateException when two of the tenant's
            // classifications share a name, which stops the import before any drug is touched.
            Map<String, Integer> classMap = classList.stream().collect(Collectors.toMap(SysDrugClassificationEntity::getName, SysDrugClassificationEntity::getId));
            // The lookup is by exact text, so an imported name with an extra trailing space finds
            // no classification.
            for (SysDrugEntity drug : importList) {
                // 必须要本地有品类且品类名称一样才行
                Integer classId = classMap.get(drug.getClassificationName());
                // An imported name with no matching local classification leaves the id null, and
                // the drug then keeps its stored classification.
                if (classId != null) {
                    drug.setClassificationId(classId);
                }
            }
            // Keyed by internal code; two sheet rows with the same code make toMap throw
            // IllegalStateException, again before any write.
            Map<Integer, SysDrugEntity> importMap = importList.stream().collect(Collectors.toMap(SysDrugEntity::getInternalCode, Function.identity()));

            // 批量更新品类
            List<String> drugIds = drugList.stream().map(SysDrugEntity::getId).collect(Collectors.toList());
            // Old links are deleted for every matched drug before re-inserting, so each drug ends
            // with at most one classification link.
            LambdaQueryWrapper<SysDrugClassificationMiddleEntity> deleteWrapper = Wrappers.lambdaQuery();
            // With a null tenantId this condition is dropped and links of the matched drug ids are
            // deleted whatever their tenant.
            deleteWrapper.eq(tenantId != null, SysDrugClassificationMiddleEntity::getTenantId, tenantId);
            deleteWrapper.in(SysDrugClassificationMiddleEntity::getDrugId, drugIds);
            // 删除旧的药品品类中间表数据
            sysDrugClassificationMiddleMapper.delete(deleteWrapper);
            // Collects the new links so they can be written in one insertList call after every
            // drug has been updated.
            List<SysDrugClassificationMiddleEntity> middleList = new ArrayList<>();
            for (SysDrugEntity drug : drugList) {
                // dbDrug is the imported row for this stored drug's internal code; stored drugs
                // were selected by those same codes, so a match is expected, and it carries a
                // classification id only when its name resolved.
                SysDrugEntity dbDrug = importMap.get(drug.getInternalCode());
                if (dbDrug != null && dbDrug.getClassificationId() != null) {
                    // 按院内编码匹配导入数据，取导入的品类
                    drug.setClassificationId(dbDrug.getClassificationId());
                    drug.setClassificationName(dbDrug.getClassificationName());
                }
                // Each matched drug is written back with a fresh update time whether or not its
                // classification changed.
                drug.setUpdateTime(new Date());
                // 更新药品
                baseMapper.updateById(drug);
                // 创建重新组装中间表数据
                SysDrugClassificationMiddleEntity middleEntity = new SysDrugClassificationMiddleEntity();
                middleEntity.setTenantId(tenantId);
                middleEntity.setDrugId(drug.getId());
                // The link is inserted only when the drug has a classification id.
                middleEntity.setClassificationId(drug.getClassificationId());
                // A drug left with a null classification id gets no new link, and since its old
                // link was deleted above, it ends with none.
                if (drug.getClassificationId() != null) {
                    middleList.add(middleEntity);
                }
            }
            // insertList is skipped for an empty list, for example when no stored drug matched any
            // imported code.
            if (!middleList.isEmpty()) {
                // 创建库存药品品类中间表
                sysDrugClassificationMiddleMapper.insertList(middleList);
            }
        } catch (Exception e) {
            // Any failure's message is passed to ExceptionUtils.createException with a true
            // condition and then logged again at info level.
            ExceptionUtils.createException(logger,true,"500",e.getMessage());
            logger.info(e.getMessage());
        }
    }

    /**
     * 自定义方式导入快速编辑药品
     */
    @Override
    public void importRapidDrug(MultipartFile file, Integer tenantId) throws IOException {


        // 1、读入Excel文件，用文件输入流
        InputStream inputStream = file.getInputStream();
        // 2、创建Excel工作簿，WorkBook
        XSSFWorkbook workbook = new XSSFWorkbook(inputStream);
        // 3、得到Excel表中的第一个Sheet，Sheet
        // 这里本场景只做第一个Sheet的操作即可，先不考虑其他sheet
        XSSFSheet sheet = workbook.getSheetAt(0);

        List<SysDrugCustomEntity> importList = new ArrayList<>();
        // Third codes from the first pass; they drive the lookup of existing custom drugs and the
        // final re-read of ids handed to the pharmacy service.
        List<String> thirdCodeList = new ArrayList<>();
        // Both passes over the sheet skip the first two rows, so data starts on the third row.
        int count = 0;
        // 4、循环遍历Sheet，Row
        for (Row row : sheet) {
            if (count < 2) {
                count++;
                continue;
            }
            count++;
            // In this first pass a row counts only with three or more physical cells; sparser rows
            // are left out of thirdCodeList.
            int physicalNumberOfCells = row.getPhysicalNumberOfCells();
            if (physicalNumberOfCells > 2) {
                // Column 1 must be numeric: the double is cast to int before becoming text, so
                // 1024.0 gives "1024" and 1024.9 also gives "1024". A text or missing cell throws
                // straight out of the method, since this pass has no try.
                String thirdCode = (int) row.getCell(1).getNumericCellValue() + "";
                if (StringUtils.isBlank(thirdCode)) {
                    continue;
                }
                thirdCodeList.add(thirdCode);
            }
        }
        //查出已经存在的
        List<SysDrugCustomEntity> sysDrugEntities = sysDrugCustomMapper.selectList(Wrappers.<SysDrugCustomEntity>lambdaQuery()
                .in(SysDrugCustomEntity::getThirdCode, thirdCodeList)
        );


        // Prints every already-stored custom drug with the same third code to standard output
        // before processing.
        sysDrugEntities.forEach(item -> {
            String drugName1 = item.getDrugsName();
            String thirdCode1 = item.getThirdCode();
            String internalCode = item.getInternalCode() + "";
            System.out.println("药品名称==========》" + drugName1 + "   第三方编码==========》" + thirdCode1 + "   院内编码==========》" + internalCode );
        });
        // Third codes already stored; in the second pass a row whose code is here becomes an
        // update, and any other row becomes an insert.
        List<String> collect = sysDrugEntities.stream()
                .map(item -> item.getThirdCode())
                .collect(Collectors.toList());

        XSSFSheet sheet1 = sheet;

        List<SysDrugEntity> insertDrugList = new ArrayList<>();
        List<SysDrugEntity> updateDrugList = new ArrayList<>();

        // Pack-unit labels of tenant 1 mapped to their values; toMap throws IllegalStateException
        // if two entries share a label, ending the import before any row is read.
        List<SysDictValueEntity> wePackUnits = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, 1)
                .eq(SysDictValueEntity::getType, "we_pack_units"));
        Map<String, String> unitsMap = wePackUnits.stream().collect(Collectors.toMap(
                SysDictValueEntity::getLabel,
                SysDictValueEntity::getValue));
        Set<String> unitsLabelSet = unitsMap.keySet();
        List<String> unitsLabelList = new ArrayList<>();
        unitsLabelList.addAll(unitsLabelSet);

        // Usage labels of tenant 1 mapped to values; the key set is scanned by substring below
        // rather than looked up exactly.
        List<SysDictValueEntity> weUsage = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, 1)
                .eq(SysDictValueEntity::getType, "we_medicine_usage"));
        Map<String, String> usageMap = weUsage.stream().collect(Collectors.toMap(
                SysDictValueEntity::getLabel,
                SysDictValueEntity::getValue));
        Set<String> usegeSet = usageMap.keySet();
        //剂型
        List<SysDictValueEntity> weDosageForm = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, 1)
                .eq(SysDictValueEntity::getType, "we_dosage_form"));
        // Dosage-form labels mapped to values; a sheet label missing from the dictionary stores a
        // null dosage form.
        Map<String, String> weDosageFormMap = weDosageForm.stream().collect(Collectors.toMap(
                SysDictValueEntity::getLabel,
                SysDictValueEntity::getValue));

        // Orders labels longest first, so a longer label is tried before a shorter one it
        // contains.
        Collections.sort(unitsLabelList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.length() - o1.length();
            }
        });
        // count restarts for the second pass over the same sheet, which again skips two rows.
        count = 0;
        for (Row row : sheet1) {

            // Each row runs inside its own try, so a failing row is printed and skipped and the
            // rows after it still import.
            try {
                if (count < 2) {
                    count++;
                    continue;
                }
                count++;

                int physicalNumberOfCells1 = row.getPhysicalNumberOfCells();
                // This pass accepts rows with exactly two physical cells, which the first pass
                // skipped; their codes were never queried, so they land in the insert branch.
                if (physicalNumberOfCells1 > 1) {
                    Cell cell = row.getCell(0);
                    // A row without a first cell is skipped before its name is read.
                    if (cell == null){
                        continue;
                    }
                    String drugName = row.getCell(0).getStringCellValue();
                    System.out.println(drugName);
                    //国家医保编码
                    String medicalInsuranceCode = "";
                    // The insurance code in column 10 is optional; a missing or numeric cell
                    // leaves it as the empty string.
                    try {
                        medicalInsuranceCode = row.getCell(10).getStringCellValue();
                    } catch (Exception e) {
                        System.out.println("没医保编码");
                    }
                    // 药品自编码
                    String thirdCode = (int) row.getCell(1).getNumericCellValue() + "";
                    /**
                     * 没存在第三方编码
                     */
                    if (!collect.contains(thirdCode)) {
                        // 5、创建实体对象
                        SysDrugEntity drug = new SysDrugEntity();

                        //药品名称拼音简码
                        String pinYin = PinyinUtil.getPinYin(drugName);
                        if (StringUtils.isBlank(thirdCode)) {
                            continue;
                        }
                        //生产厂家
                        String manufacturer = row.getCell(4).getStringCellValue();
                        //批准文号
                        String approvalNumber = row.getCell(5).getStringCellValue();
                        //基本剂量
                        double basicDose = 0.0;
                        //剂量单位
                        String defaultUsageUnitLabel = row.getCell(8).getStringCellValue();
                        String defaultUsageUnit = unitsMap.get(defaultUsageUnitLabel);
                        //服用方式
                        String usageLabel = row.getCell(9).getStringCellValue();
                        String doseUnit = "";
                        // The first usage label that contains the sheet text wins, so a cell
                        // holding part of a longer label maps to that label. An empty cell matches
                        // whichever label the set yields first, because every string contains the
                        // empty string.
                        for (String item : usegeSet) {
                            if (item.contains(usageLabel)) {
                                doseUnit = usageMap.get(item);
                                break;
                            }
                        }
                        //零售价
                        double numericCellValue = row.getCell(12).getNumericCellValue();
                        //药品类别
                        String drugsType = "2";
                        // Column 15 text picks the drug type: "中药" gives "3", "西药" gives "2",
                        // "中成药" gives "1", and any other text keeps the default "2".
                        switch (row.getCell(15).getStringCellValue()) {
                            case "中药":
                                drugsType = "3";
                                break;
                            case "西药":
                                drugsType = "2";
                                break;
                            case "中成药":
                                drugsType = "1";
                                break;
                            default:
                        }
                        String specifications = "";
                        String packLargeUnits = "";
                        String packSpecification = "";
                        String packSmallUnitsLabel = "";
                        String dosageForm = "";
                        // The optional columns are read in order inside one try; the first failure
                        // stops the rest. For example, a missing cell 19 leaves specifications,
                        // pack fields and dosage form empty while the basic dose read before it is
                        // kept.
                        try {
                            //基本剂量
                            basicDose = row.getCell(7).getNumericCellValue();
                            //规格信息
                            specifications = row.getCell(19).getStringCellValue();
                            //整包装数量
                            packSpecification = (int) row.getCell(21).getNumericCellValue() + "";
                            //整包装单位
                            packLargeUnits = row.getCell(20).getStringCellValue();
                            //最小单位
                            packSmallUnitsLabel = row.getCell(24).getStringCellValue();
                            //剂型
                            dosageForm = row.getCell(25).getStringCellValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 6、封装Entity数据
                        String guiID = UUIDUtils.getRandom(5, true);
                        // Each new row gets a random id from UUIDUtils.getRandom(5, true); nothing
                        // here checks it against stored ids.
                        drug.setId(guiID);
                        drug.setDrugsName(drugName);
                        drug.setTradeName(drugName);
                        drug.setDrugsNamePinyinCode(pinYin);
                        drug.setTradeNamePinyinCode(pinYin);
                        drug.setDrugType(drugsType);
                        drug.setMedicalInsuranceCode(medicalInsuranceCode);
                        drug.setMedicalInsuranceName(drugName);
                        // 1-西药/成药
                        drug.setDrugClassification("1");
                        drug.setFeeCategory("1");
                        drug.setSpecifications(specifications);
                        // 0-处方药
                        drug.setDrugProperties("0");
                        drug.setManufacturer(manufacturer);
                        drug.setThirdCode(thirdCode);
                        // Unknown unit labels store null values, while the label fields below keep
                        // the raw sheet text.
                        drug.setDefaultUsageUnit(unitsMap.get(defaultUsageUnitLabel));
                        drug.setDefaultSingleDoseUnit(unitsMap.get(defaultUsageUnitLabel));
                        drug.setPackSmallUnits(unitsMap.get(packSmallUnitsLabel));
                        drug.setPackSmallUnitsLabel(packSmallUnitsLabel);
                        drug.setPackLargeUnits(unitsMap.get(packLargeUnits));
                        drug.setPackLargeUnitsLabel(packLargeUnits);
                        drug.setPackSpecification(packSpecification);
                        // new BigDecimal(double) keeps the binary expansion of the cell value, so
                        // 12.3 is stored as 12.300000000000000710542735760100185871124267578125
                        // unless the column scale trims it.
                        drug.setRetailPrice(new BigDecimal(numericCellValue));
                        drug.setUsages(doseUnit);
                        // The double is stored as text, so a dose of 2 becomes "2.0", and a failed
                        // read of column 7 leaves "0.0".
                        drug.setDefaultUsage(basicDose + "");
                        drug.setDosageForm(dosageForm);
                        // Overwrites the raw label set just before with the dictionary value for
                        // that label, or null when the label is not in the dictionary.
                        drug.setDosageForm(weDosageFormMap.get(dosageForm));
                        // 0 正常
                        drug.setStatus("0");
                        drug.setDelFlag("0");
                        // The tenant is fixed at 1 whatever tenantId was passed, as are the
                        // dictionary queries and the final re-read.
                        drug.setTenantId(1);
                        drug.setApprovalNumber(approvalNumber);
                        insertDrugList.add(drug);
                        /**
                         * 存在第三方编码
                         */
                    } else {
                        // 5、创建实体对象
                        SysDrugEntity drug = new SysDrugEntity();

                        //药品名称拼音简码
                        String pinYin = PinyinUtil.getPinYin(drugName);
                        if (StringUtils.isBlank(thirdCode)) {
                            continue;
                        }
                        //生产厂家
                        String manufacturer = row.getCell(4).getStringCellValue();
                        //批准文号
                        String approvalNumber = row.getCell(5).getStringCellValue();
                        //基本剂量
                        double basicDose = 0.0;
                        //剂量单位
                        String defaultUsageUnitLabel = row.getCell(8).getStringCellValue();
                        String defaultUsageUnit = unitsMap.get(defaultUsageUnitLabel);
                        //服用方式
                        String usageLabel = row.getCell(9).getStringCellValue();
                        String doseUnit = "";
                        for (String item : usegeSet) {
                            if (item.contains(usageLabel)) {
                                doseUnit = usageMap.get(item);
                                break;
                            }
                        }
                        //零售价
                        double numericCellValue = row.getCell(12).getNumericCellValue();
                        //药品类别
                        String drugsType = "2";
                        switch (row.getCell(15).getStringCellValue()) {
                            case "中药":
                                drugsType = "3";
                                break;
                            case "西药":
                                drugsType = "2";
                                break;
                            case "中成药":
                                drugsType = "1";
                                break;
                            default:
                        }
                        String specifications = "";
                        String packLargeUnits = "";
                        String packSpecification = "";
                        String packSmallUnitsLabel = "";
                        String dosageForm = "";
                        try {
                            //基本剂量
                            basicDose = row.getCell(7).getNumericCellValue();
                            //规格信息
                            specifications = row.getCell(19).getStringCellValue();
                            //整包装数量
                            packSpecification = (int) row.getCell(21).getNumericCellValue() + "";
                            //整包装单位
                            packLargeUnits = row.getCell(20).getStringCellValue();
                            //最小单位
                            packSmallUnitsLabel = row.getCell(24).getStringCellValue();
                            //剂型
                            dosageForm = row.getCell(25).getStringCellValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 6、封装Entity数据
                        String guiID = UUIDUtils.getRandom(5, true);
                        drug.setId(guiID);
                        drug.setDrugsName(drugName);
                        drug.setTradeName(drugName);
                        drug.setDrugsNamePinyinCode(pinYin);
                        drug.setTradeNamePinyinCode(pinYin);
                        drug.setDrugType(drugsType);
                        drug.setMedicalInsuranceCode(medicalInsuranceCode);
                        drug.setMedicalInsuranceName(drugName);
                        // 1-西药/成药
                        drug.setDrugClassification("1");
                        drug.setFeeCategory("1");
                        drug.setSpecifications(specifications);
                        // 0-处方药
                        drug.setDrugProperties("0");
                        drug.setManufacturer(manufacturer);
                        drug.setThirdCode(thirdCode);
                        drug.setDefaultUsageUnit(unitsMap.get(defaultUsageUnitLabel));
                        drug.setDefaultSingleDoseUnit(unitsMap.get(defaultUsageUnitLabel));
                        drug.setPackSmallUnits(unitsMap.get(packSmallUnitsLabel));
                        drug.setPackSmallUnitsLabel(packSmallUnitsLabel);
                        drug.setPackLargeUnits(unitsMap.get(packLargeUnits));
                        drug.setPackLargeUnitsLabel(packLargeUnits);
                        drug.setPackSpecification(packSpecification);
                        drug.setRetailPrice(new BigDecimal(numericCellValue));
                        drug.setUsages(doseUnit);
                        drug.setDefaultUsage(basicDose + "");
                        drug.setDosageForm(weDosageFormMap.get(dosageForm));
                        drug.setStatus("0");
                        drug.setDelFlag("0");
                        drug.setTenantId(1);
                        drug.setApprovalNumber(approvalNumber);
                        updateDrugList.add(drug);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                String drugName = row.getCell(0).getStringCellValue();
                System.out.println(drugName + "  添加失败！");
            }
        }
        // 将转换后的实体类集合传入方法中
        if (insertDrugList.size() > 0) {
            // All new rows go to the custom table in one batch call after the loop, so rows that
            // failed individually are simply absent.
            sysDrugMapper.batchInsertCustomDrug(insertDrugList);
        }
        if (updateDrugList.size() > 0) {

            // Each queued row is copied to a custom entity and applied as an update matching only
            // the third code, so every stored custom drug with that code changes, whatever its
            // tenant or delete flag.
            List<SysDrugCustomEntity> copyDrugList = BeanUtil.copyList(updateDrugList, SysDrugCustomEntity.class);
            for (SysDrugCustomEntity sysDrugCustomEntity : copyDrugList) {
                sysDrugCustomMapper.update(sysDrugCustomEntity,
                        Wrappers.<SysDrugCustomEntity>lambdaUpdate()
                                .eq(SysDrugCustomEntity::getThirdCode, sysDrugCustomEntity.getThirdCode())
                );
            }

        }
        // Re-reads tenant-1 custom drugs for every third code from the first pass, including rows
        // that failed in the second pass, so their stored ids are registered as well.
        List<SysDrugCustomEntity> dualDrugList = sysDrugCustomMapper.selectList(
                Wrappers.<SysDrugCustomEntity>lambdaQuery()
                        .eq(SysDrugCustomEntity::getTenantId, 1)
                        .in(SysDrugCustomEntity::getThirdCode, thirdCodeList)
        );
        List<String> drugIds = dualDrugList.stream()
                .map(item -> item.getId())
                .collect(Collectors.toList());
        SysDrugPharmacySimpleSaveDto dto = new SysDrugPharmacySimpleSaveDto();
        // 药品ids
        dto.setDrugsIds(drugIds);
        // 租户id
        dto.setTenantId(1);
        // 创建人id
        dto.setCreateId(1);
        // Registration uses a fixed warehouse id, with tenant and creator fixed at 1.
        dto.setWarehouse("2025021410061088294");
        // Hands all collected ids to the pharmacy service in a single call once inserts and
        // updates are done.
        sysDrugPharmacySimpleService.sysDrugPharmacySimpleSaveToDual(dto);
        System.out.println("完成");
    }

    @Override
    public void importRapidDrug2(MultipartFile file, Integer tenantId) throws IOException {


        // 1、读入Excel文件，用文件输入流
        InputStream inputStream = file.getInputStream();
        // 2、创建Excel工作簿，WorkBook
        XSSFWorkbook workbook = new XSSFWorkbook(inputStream);
        // 3、得到Excel表中的第一个Sheet，Sheet
        // 这里本场景只做第一个Sheet的操作即可，先不考虑其他sheet
        XSSFSheet sheet = workbook.getSheetAt(0);

        List<SysDrugCustomEntity> importList = new ArrayList<>();
        List<String> thirdCodeList = new ArrayList<>();
        int count = 0;
        // 4、循环遍历Sheet，Row
        for (Row row : sheet) {
            // The first row must carry the 19 expected titles in order; cell i has to be non-blank
            // and contain heads[i]. A title with extra text still passes, but two swapped columns
            // fail.
            if (count < 1) {
                // 校验表头顺序
                String[] heads = {
                        "通用名称",
                        "药品自编码",
                        "药品别名",
                        "生产企业",
                        "批准文号",
                        "条形码",
                        "基本剂量",
                        "剂量单位",
                        "服用方式",
                        "国家医保编码",
                        "零售价",
                        "药品标识",
                        "药品类别",
                        "规格信息",
                        "整包装单位",
                        "整包装数量",
                        "最小单位数量",
                        "最小单位",
                        "剂型",
                };
                for (int i = 0; i < heads.length; i++) {
                    // Each title is checked by ExceptionUtils.createException with the failure
                    // test as its condition, so the check stops at the first title that fails.
                    ExceptionUtils.createException(logger,
                            StrUtil.isBlank(getCellValueString(row.getCell(i))) || (!getCellValueString(row.getCell(i)).contains(heads[i])),
                            "表头顺序不对！");
                }
                count++;
                continue;
            }
            count++;
            // 5、跳过空行
            int physicalNumberOfCells = row.getPhysicalNumberOfCells();
            // Rows need at least two physical cells to contribute a code.
            if (physicalNumberOfCells > 1) {
                // 药品自编码
                String thirdCode = "";

                    thirdCode = getCellValueString(row.getCell(1));

                // A blank code or "0" is printed with the drug name and left out of thirdCodeList;
                // the second pass skips the same codes, so both passes agree on which rows count.
                if (StringUtils.isBlank(thirdCode) || "0".equals(thirdCode)) {
                    String drugName = getCellValueString(row.getCell(0));
                    System.out.println(drugName);
                } else {
                    // Stored codes lose the ".0" that numeric cells carry, so "1024.0" is queried
                    // as "1024".
                    thirdCodeList.add(thirdCode.replaceAll("\\.0", ""));
                }

            }
        }
        //查出已经存在的
        List<SysDrugCustomEntity> sysDrugEntities = sysDrugCustomMapper.selectList(Wrappers.<SysDrugCustomEntity>lambdaQuery()
                .in(SysDrugCustomEntity::getThirdCode, thirdCodeList)
                .eq(SysDrugCustomEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
        );


        sysDrugEntities.forEach(item -> {
            String drugName1 = item.getDrugsName();
            String thirdCode1 = item.getThirdCode();
            String internalCode = item.getInternalCode() + "";
            System.out.println("药品名称==========》" + drugName1 + "   第三方编码==========》" + thirdCode1 + "   院内编码==========》" + internalCode );
        });
        List<String> collect = sysDrugEntities.stream()
                .map(item -> item.getThirdCode())
                .collect(Collectors.toList());

        XSSFSheet sheet1 = sheet;

        List<SysDrugEntity> insertDrugList = new ArrayList<>();
        List<SysDrugEntity> updateDrugList = new ArrayList<>();

        List<SysDictValueEntity> wePackUnits = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, 1)
                .eq(SysDictValueEntity::getType, "we_pack_units"));
        Map<String, String> unitsMap = wePackUnits.stream().collect(Collectors.toMap(
                SysDictValueEntity::getLabel,
                SysDictValueEntity::getValue));
        Set<String> unitsLabelSet = unitsMap.keySet();
        List<String> unitsLabelList = new ArrayList<>();
        unitsLabelList.addAll(unitsLabelSet);

        // Chinese-medicine pack units, used instead of the we_pack_units map only when the drug
        // type is "3".
        List<SysDictValueEntity> cnPackUnits = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, 1)
                .eq(SysDictValueEntity::getType, "cn_pack_units"));
        Map<String, String> cnUnitsMap = cnPackUnits.stream().collect(Collectors.toMap(
                SysDictValueEntity::getLabel,
                SysDictValueEntity::getValue));
        Set<String> cnUnitsLabelSet = cnUnitsMap.keySet();
        List<String> cnUnitsLabelList = new ArrayList<>();
        cnUnitsLabelList.addAll(cnUnitsLabelSet);


        // Dose units here come from the usage_unit dictionary, not from pack units as in
        // importRapidDrug.
        List<SysDictValueEntity> usageUnit = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, 1)
                .eq(SysDictValueEntity::getType, "usage_unit"));
        Map<String, String> usageUnitsMap = usageUnit.stream().collect(Collectors.toMap(
                SysDictValueEntity::getLabel,
                SysDictValueEntity::getValue));

        List<SysDictValueEntity> weUsage = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, 1)
                .eq(SysDictValueEntity::getType, "we_medicine_usage"));
        Map<String, String> usageMap = weUsage.stream().collect(Collectors.toMap(
                SysDictValueEntity::getLabel,
                SysDictValueEntity::getValue));
        Set<String> usegeSet = usageMap.keySet();
        //剂型
        List<SysDictValueEntity> weDosageForm = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, 1)
                .eq(SysDictValueEntity::getType, "we_dosage_form"));
        Map<String, String> weDosageFormMap = weDosageForm.stream().collect(Collectors.toMap(
                SysDictValueEntity::getLabel,
                SysDictValueEntity::getValue));

        // Sorts labels by length, longest first.
        Collections.sort(unitsLabelList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.length() - o1.length();
            }
        });
        count = 0;
        for (Row row : sheet1) {

            try {
                // This method has a single header row, so only the first row is skipped in this
                // pass.
                if (count < 1) {
                    count++;
                    continue;
                }
                count++;

                int physicalNumberOfCells1 = row.getPhysicalNumberOfCells();
                if (physicalNumberOfCells1 > 1) {
                    //通用名称
                    String drugName = getCellValueString(row.getCell(0));
                    //国家医保编码
                    String medicalInsuranceCode = "";
                    try {
                        // The insurance code now comes from column 9; getCellValueString returns
                        // "" for a missing cell, so the catch is reached only for a formula cell
                        // with a numeric result.
                        medicalInsuranceCode = getCellValueString(row.getCell(9));
                    } catch (Exception e) {
                        System.out.println("没医保编码");
                    }
                    // 药品自编码
                    String thirdCode = getCellValueString(row.getCell(1)).replaceAll("\\.0", "");
                    // Uses the same blank-or-"0" test as the first pass, so only rows whose codes
                    // were queried go on.
                    if (!StringUtils.isBlank(thirdCode) && !"0".equals(thirdCode)) {
                        System.out.println(drugName + "======" + thirdCode);
                        // 5、创建实体对象
                        SysDrugEntity drug = new SysDrugEntity();

                        //药品名称拼音简码
                        String pinYin = PinyinUtil.getPinYin(drugName);
                        if (StringUtils.isBlank(thirdCode)) {
                            continue;
                        }
                        //生产厂家
                        String manufacturer = getCellValueString(row.getCell(3));
                        //批准文号
                        String approvalNumber = getCellValueString(row.getCell(4));
                        //基本剂量
                        String defaultUsage = getCellValueString(row.getCell(6));
                        //剂量单位
                        String defaultUsageUnitLabel = getCellValueString(row.getCell(7));
                        //服用方式
                        String usageLabel = getCellValueString(row.getCell(8));
                        String doseUnit = "";
                        /**
                         * 没存在第三方编码
                         */
                        if (!collect.contains(thirdCode)) {
                            // The first usage label containing the sheet text supplies doseUnit;
                            // an empty cell matches whichever label the set yields first.
                            for (String item : usegeSet) {
                                if (item.contains(usageLabel)) {
                                    doseUnit = usageMap.get(item);
                                    break;
                                }
                            }
                            //零售价
                            String numericCellValue = getCellValueString(row.getCell(10));
                            //药品类别
                            String drugsType = "2";
                            // Column 12 text sets the drug type: "中药" gives "3", "西药" gives "2",
                            // "中成药" gives "1", and anything else keeps "2".
                            switch (getCellValueString(row.getCell(12))) {
                                case "中药":
                                    drugsType = "3";
                                    break;
                                case "西药":
                                    drugsType = "2";
                                    break;
                                case "中成药":
                                    drugsType = "1";
                                    break;
                                default:
                            }
                            //费用类别
                            String feeCategory = "1";
                            // Fee category is read from the same column, so type and fee move
                            // together: "中成药" gives type "1" with fee "2", and "中药" gives "3" with
                            // "3".
                            switch (getCellValueString(row.getCell(12))) {
                                case "中药":
                                    feeCategory = "3";
                                    break;
                                case "西药":
                                    feeCategory = "1";
                                    break;
                                case "中成药":
                                    feeCategory = "2";
                                    break;
                                default:
                            }
                            String specifications = "";
                            String packLargeUnits = "";
                            String packSpecification = "";
                            String packSmallUnitsLabel = "";
                            String dosageForm = "";
                            // Every read goes through getCellValueString, which returns "" for
                            // missing cells, so this try only matters for formula cells whose
                            // cached result is not text.
                            try {
                                //基本剂量
                                defaultUsage = getCellValueString(row.getCell(6));
                                //规格信息
                                specifications = getCellValueString(row.getCell(13));
                                //整包装数量
                                packSpecification = getCellValueString(row.getCell(15));
                                //整包装单位
                                packLargeUnits = getCellValueString(row.getCell(14));
                                //最小单位
                                packSmallUnitsLabel = getCellValueString(row.getCell(17));
                                //剂型
                                dosageForm = getCellValueString(row.getCell(18));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // 6、封装Entity数据
                            String guiID = UUIDUtils.getRandom(5, true);
                            drug.setId(guiID);
                            // Each field is set only when its text is non-blank, so empty sheet
                            // cells leave the entity field null instead of an empty string.
                            if (!StringUtils.isBlank(drugName)) {
                                drug.setDrugsName(drugName);
                            }
                            if (!StringUtils.isBlank(drugName)) {
                                drug.setTradeName(drugName);
                            }
                            if (!StringUtils.isBlank(pinYin)) {
                                drug.setDrugsNamePinyinCode(pinYin);
                            }
                            if (!StringUtils.isBlank(pinYin)) {
                                drug.setTradeNamePinyinCode(pinYin);
                            }
                            if (!StringUtils.isBlank(drugsType)) {
                                // Both drugType and drugsType receive the same code.
                                drug.setDrugType(drugsType.replaceAll("\\.0", ""));
                                drug.setDrugsType(drugsType.replaceAll("\\.0", ""));
                            }
                            if (!StringUtils.isBlank(medicalInsuranceCode)) {
                                drug.setMedicalInsuranceCode(medicalInsuranceCode);
                            }
                            if (!StringUtils.isBlank(drugName)) {
                                drug.setMedicalInsuranceName(drugName);
                            }
                            // 1-西药/成药
                            drug.setDrugClassification("1");
                            drug.setFeeCategory(feeCategory);
                            if (!StringUtils.isBlank(specifications)) {
                                drug.setSpecifications(specifications);
                            }
                            // 0-处方药
                            drug.setDrugProperties("0");
                            if (!StringUtils.isBlank(manufacturer)) {
                                drug.setManufacturer(manufacturer);
                            }
                            if (!StringUtils.isBlank(thirdCode)) {
                                drug.setThirdCode(thirdCode);
                            }
                            // Dose units are set only when the label exists in the usage_unit
                            // dictionary; otherwise both unit fields stay null.
                            if (!StringUtils.isBlank(usageUnitsMap.get(defaultUsageUnitLabel))) {
                                drug.setDefaultUsageUnit(usageUnitsMap.get(defaultUsageUnitLabel));
                            }
                            if (!StringUtils.isBlank(usageUnitsMap.get(defaultUsageUnitLabel))) {
                                drug.setDefaultSingleDoseUnit(usageUnitsMap.get(defaultUsageUnitLabel));
                            }
                            // Drug type "3" resolves pack units in the cn dictionary and every
                            // other type in the we dictionary.
                            if (!drugsType.replaceAll("\\.0", "").equals("3")) {
                                if (!StringUtils.isBlank(packSmallUnitsLabel)) {
                                    // The small unit is written whenever its label is non-blank,
                                    // so an unknown label stores null; the large unit is written
                                    // only when its lookup finds a value.
                                    drug.setPackSmallUnits(unitsMap.get(packSmallUnitsLabel));
                                }
                                if (!StringUtils.isBlank(unitsMap.get(packLargeUnits))) {
                                    drug.setPackLargeUnits(unitsMap.get(packLargeUnits));
                                }
                            } else {
                                if (!StringUtils.isBlank(packSmallUnitsLabel)) {
                                    drug.setPackSmallUnits(cnUnitsMap.get(packSmallUnitsLabel));
                                }
                                if (!StringUtils.isBlank(cnUnitsMap.get(packLargeUnits))) {
                                    drug.setPackLargeUnits(cnUnitsMap.get(packLargeUnits));
                                }
                            }

                            // The raw labels are kept next to the resolved values, even when no
                            // value was found.
                            if (!StringUtils.isBlank(packSmallUnitsLabel)) {
                                drug.setPackSmallUnitsLabel(packSmallUnitsLabel);
                            }
                            if (!StringUtils.isBlank(packLargeUnits)) {
                                drug.setPackLargeUnitsLabel(packLargeUnits);
                            }
                            if (!StringUtils.isBlank(packSpecification)) {
                                // Strips ".0" from a numeric cell, e.g. "10.0" becomes "10".
                                drug.setPackSpecification(packSpecification.replaceAll("\\.0", ""));
                            }
                            // new BigDecimal(String) stores "12.5" exactly; non-numeric text
                            // throws NumberFormatException, which the row catch turns into a
                            // skipped row.
                            if (!StringUtils.isBlank(numericCellValue)) {
                                drug.setRetailPrice(new BigDecimal(numericCellValue));
                            }
                            if (!StringUtils.isBlank(doseUnit)) {
                                // doseUnit is a dictionary value here, and any ".0" in it is
                                // removed.
                                drug.setUsages(doseUnit.replaceAll("\\.0", ""));
                            }
                            if (!StringUtils.isBlank(defaultUsage)) {
                                // The "$" anchor removes only a trailing ".0", so "2.0" becomes
                                // "2" while "10.05" stays unchanged.
                                drug.setDefaultUsage(defaultUsage.replaceAll("\\.0$", ""));
                            }
                            // Only a label found in the dosage-form dictionary sets the field.
                            if (!StringUtils.isBlank(weDosageFormMap.get(dosageForm))) {
                                drug.setDosageForm(weDosageFormMap.get(dosageForm));
                            }
                            // 0 正常
                            drug.setStatus("0");
                            drug.setDelFlag("0");
                            drug.setTenantId(1);
                            if (!StringUtils.isBlank(approvalNumber)) {
                                drug.setApprovalNumber(approvalNumber);
                            }
                            // Queued for the batch insert after the loop.
                            insertDrugList.add(drug);
                            /**
                             * 存在第三方编码
                             */
                        } else {
                            // The update branch resolves usage the same way as the insert branch.
                            for (String item : usegeSet) {
                                if (item.contains(usageLabel)) {
                                    doseUnit = usageMap.get(item);
                                    break;
                                }
                            }
                            //零售价
                            String numericCellValue = getCellValueString(row.getCell(10));
                            //药品类别
                            String drugsType = "2";
                            switch (getCellValueString(row.getCell(12))) {
                                // This branch also maps "中药饮片" to drug type "3" and fee "3"; in
                                // the insert branch that text falls to the defaults "2" and "1".
                                case "中药饮片":
                                    drugsType = "3";
                                    break;
                                case "中药":
                                    drugsType = "3";
                                    break;
                                case "西药":
                                    drugsType = "2";
                                    break;
                                case "中成药":
                                    drugsType = "1";
                                    break;
                                default:
                            }
                            //费用类别
                            String feeCategory = "1";
                            switch (getCellValueString(row.getCell(12))) {
                                case "中药饮片":
                                    feeCategory = "3";
                                    break;
                                case "中药":
                                    feeCategory = "3";
                                    break;
                                case "西药":
                                    feeCategory = "1";
                                    break;
                                case "中成药":
                                    feeCategory = "2";
                                    break;
                                default:
                            }
                            String specifications = "";
                            String packLargeUnits = "";
                            String packSpecification = "";
                            String packSmallUnitsLabel = "";
                            String dosageForm = "";
                            try {
                                //基本剂量
                                defaultUsage = getCellValueString(row.getCell(6));
                                //规格信息
                                specifications = getCellValueString(row.getCell(13));
                                //整包装数量
                                packSpecification = getCellValueString(row.getCell(15));
                                //整包装单位
                                packLargeUnits = getCellValueString(row.getCell(14));
                                //最小单位
                                packSmallUnitsLabel = getCellValueString(row.getCell(17));
                                //剂型
                                dosageForm = getCellValueString(row.getCell(18));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // 6、封装Entity数据
                            String guiID = UUIDUtils.getRandom(5, true);
                            drug.setId(guiID);
                            if (!StringUtils.isBlank(drugName)) {
                                drug.setDrugsName(drugName);
                            }
                            if (!StringUtils.isBlank(drugName)) {
                                drug.setTradeName(drugName);
                            }
                            if (!StringUtils.isBlank(pinYin)) {
                                drug.setDrugsNamePinyinCode(pinYin);
                            }
                            if (!StringUtils.isBlank(pinYin)) {
                                drug.setTradeNamePinyinCode(pinYin);
                            }
                            // Unlike the insert branch, this branch sets neither drugType,
                            // drugsType nor medicalInsuranceName.
                            if (!StringUtils.isBlank(medicalInsuranceCode)) {
                                drug.setMedicalInsuranceCode(medicalInsuranceCode);
                            }
                            // 1-西药/成药
                            drug.setDrugClassification("1");
                            drug.setFeeCategory(feeCategory);
                            if (!StringUtils.isBlank(specifications)) {
                                drug.setSpecifications(specifications);
                            }
                            // 0-处方药
                            drug.setDrugProperties("0");
                            if (!StringUtils.isBlank(manufacturer)) {
                                drug.setManufacturer(manufacturer);
                            }
                            if (!StringUtils.isBlank(thirdCode)) {
                                drug.setThirdCode(thirdCode);
                            }
                            if (!StringUtils.isBlank(usageUnitsMap.get(defaultUsageUnitLabel))) {
                                drug.setDefaultUsageUnit(usageUnitsMap.get(defaultUsageUnitLabel));
                            }
                            if (!StringUtils.isBlank(usageUnitsMap.get(defaultUsageUnitLabel))) {
                                drug.setDefaultSingleDoseUnit(usageUnitsMap.get(defaultUsageUnitLabel));
                            }
                            if (!StringUtils.isBlank(packSmallUnitsLabel)) {
                                drug.setPackSmallUnitsLabel(packSmallUnitsLabel);
                            }
                            if (!drugsType.replaceAll("\\.0", "").equals("3")) {
                                if (!StringUtils.isBlank(packSmallUnitsLabel)) {
                                    drug.setPackSmallUnits(unitsMap.get(packSmallUnitsLabel));
                                }
                                if (!StringUtils.isBlank(unitsMap.get(packLargeUnits))) {
                                    drug.setPackLargeUnits(unitsMap.get(packLargeUnits));
                                }
                            } else {
                                if (!StringUtils.isBlank(packSmallUnitsLabel)) {
                                    drug.setPackSmallUnits(cnUnitsMap.get(packSmallUnitsLabel));
                                }
                                if (!StringUtils.isBlank(cnUnitsMap.get(packLargeUnits))) {
                                    drug.setPackLargeUnits(cnUnitsMap.get(packLargeUnits));
                                }
                            }

                            if (!StringUtils.isBlank(packLargeUnits)) {
                                drug.setPackLargeUnitsLabel(packLargeUnits);
                            }
                            if (!StringUtils.isBlank(packSpecification)) {
                                drug.setPackSpecification(packSpecification.replaceAll("\\.0", ""));
                            }
                            if (!StringUtils.isBlank(numericCellValue)) {
                                drug.setRetailPrice(new BigDecimal(numericCellValue));
                            }
                            if (!StringUtils.isBlank(doseUnit)) {
                                drug.setUsages(doseUnit.replaceAll("\\.0", ""));
                            }
                            if (!StringUtils.isBlank(defaultUsage)) {
                                drug.setDefaultUsage(defaultUsage.replaceAll("\\.0$", ""));
                            }
                            if (!StringUtils.isBlank(weDosageFormMap.get(dosageForm))) {
                                drug.setDosageForm(weDosageFormMap.get(dosageForm));
                            }
                            // 0 正常
                            drug.setStatus("0");
                            drug.setDelFlag("0");
                            drug.setTenantId(1);
                            if (!StringUtils.isBlank(approvalNumber)) {
                                drug.setApprovalNumber(approvalNumber);
                            }
                            // Queued for the per-row update by third code after the loop.
                            updateDrugList.add(drug);
                        }
                    }
                }
            } catch (Exception e) {
                // A failing row is printed with its name and skipped; later rows continue.
                e.printStackTrace();
                String drugName = row.getCell(0).getStringCellValue();
                System.out.println(drugName + "  添加失败！");
            }
        }
        // 将转换后的实体类集合传入方法中
        if (insertDrugList.size() > 0) {
            // New rows are written in one batch after the whole sheet has been read.
            sysDrugMapper.batchInsertCustomDrug(insertDrugList);
        }
        if (updateDrugList.size() > 0) {

            // Every queued row becomes one update matching only the third code.
            List<SysDrugCustomEntity> copyDrugList = BeanUtil.copyList(updateDrugList, SysDrugCustomEntity.class);
            for (SysDrugCustomEntity sysDrugCustomEntity : copyDrugList) {
                sysDrugCustomEntity.getDrugsType();
                sysDrugCustomMapper.update(sysDrugCustomEntity,
                        Wrappers.<SysDrugCustomEntity>lambdaUpdate()
                                .eq(SysDrugCustomEntity::getThirdCode, sysDrugCustomEntity.getThirdCode())
                );
            }

        }
        // Re-reads tenant-1 custom drugs for every queried code so both new and updated rows are
        // registered.
        List<SysDrugCustomEntity> dualDrugList = sysDrugCustomMapper.selectList(
                Wrappers.<SysDrugCustomEntity>lambdaQuery()
                        .eq(SysDrugCustomEntity::getTenantId, 1)
                        .in(SysDrugCustomEntity::getThirdCode, thirdCodeList)
        );
        List<String> drugIds = dualDrugList.stream()
                .map(item -> item.getId())
                .collect(Collectors.toList());
        SysDrugPharmacySimpleSaveDto dto = new SysDrugPharmacySimpleSaveDto();
        // 药品ids
        dto.setDrugsIds(drugIds);
        // 租户id
        dto.setTenantId(1);
        // 创建人id
        dto.setCreateId(1);
        // Same fixed warehouse id as importRapidDrug.
        dto.setWarehouse("2025021410061088294");
        sysDrugPharmacySimpleService.sysDrugPharmacySimpleSaveToDual(dto);
        System.out.println("完成");
    }

    /**
     * 获取我的自定义药品并分页
     *
     * @param page
     * @param dto
     * @return
     */
    @Override
    public IPage<SysDrugEntity> pageListByCustom(Page page, SysDrugDto dto) {
        // Delegates to the mapper's custom-drug page query.
        IPage<SysDrugEntity> drugIPage = baseMapper.queryDrugPageByCustom(page, dto);
        return drugIPage;
    }

    /**
     * 自定义方式新增编辑药品
     *
     * @param drug
     * @return
     */
    @Override
    public ResponseData addOrEditDrugCustom(SysDrugEntity drug) {

        // The third code is the key for both the insert-or-update decision and the later update,
        // so it is required before anything else.
        String thirdCode = drug.getThirdCode();
        if (StringUtils.isBlank(thirdCode)) {
            return ResponseData.error("第三方编码不能为空！");
        }
        // Wraps the store list in commas, e.g. "3,5" becomes ",3,5," while ",3,5," is left as is;
        // a blank value is not touched.
        String storeName = drug.getStoreName();
        if (com.baomidou.mybatisplus.core.toolkit.StringUtils.isNotBlank(storeName)) {
            if (!storeName.startsWith(",")) {
                storeName = "," + storeName;
            }
            if (!storeName.endsWith(",")) {
                storeName = storeName + ",";
            }
            drug.setStoreName(storeName);
        }
        // Applies the same comma wrapping to the qualified user ids.
        String qualifiedUserIds = drug.getQualifiedUserIds();
        if (com.baomidou.mybatisplus.core.toolkit.StringUtils.isNotBlank(qualifiedUserIds)) {
            if (!qualifiedUserIds.startsWith(",")) {
                qualifiedUserIds = "," + qualifiedUserIds;
            }
            if (!qualifiedUserIds.endsWith(",")) {
                qualifiedUserIds = qualifiedUserIds + ",";
            }
            drug.setQualifiedUserIds(qualifiedUserIds);
        }
        List<SysDrugEntity> drugList = new ArrayList<>();
        List<String> thirdCodeList = new ArrayList<>();
        drugList.add(drug);
        thirdCodeList.add(thirdCode);
        //查出已经存在的
        List<SysDrugCustomEntity> sysDrugEntities = sysDrugCustomMapper.selectList(
                Wrappers.<SysDrugCustomEntity>lambdaQuery()
                        .in(SysDrugCustomEntity::getThirdCode, thirdCodeList)
                        .eq(SysDrugCustomEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
        );
        // No non-deleted custom drug has this third code, so the entity is validated in full and
        // inserted as new.
        if (sysDrugEntities.size() == 0){
            String drugName = drug.getDrugsName();
            // The id is assigned before validation, so a rejected request still leaves the
            // caller's entity carrying the new id, although nothing is written.
            String guiID = UUIDUtils.getRandom(5, true);
            drug.setId(guiID);
            // Checks run in a fixed order and the first failing one returns its message; e.g. a
            // blank type with a blank price reports only the type.
            if (StringUtils.isBlank(drugName)) {
                return ResponseData.error("药品名称不能为空！");
            }
            String pinYin = PinyinUtil.getPinYin(drugName);
            if (!StringUtils.isBlank(pinYin)) {
                drug.setDrugsNamePinyinCode(pinYin);
            }
            if (!StringUtils.isBlank(pinYin)) {
                drug.setTradeNamePinyinCode(pinYin);
            }
            // 西、中成、中药
            if (StringUtils.isBlank(drug.getDrugsType())) {
                return ResponseData.error("药品类型不能为空！");
            }
            if (StringUtils.isBlank(drug.getMedicalInsuranceCode())) {
                return ResponseData.error("药品医保编码不能为空！");
            }
            // 1-西药/成药
            drug.setDrugClassification("1");
            if (StringUtils.isBlank(drug.getFeeCategory())) {
                return ResponseData.error("收费类别不能为空！");
            }
            if (StringUtils.isBlank(drug.getSpecifications())) {
                return ResponseData.error("药品规格不能为空！");
            }
            // 药品性质，0处方药
            if (StringUtils.isBlank(drug.getDrugProperties())) {
                return ResponseData.error("药品性质不能为空！");
            }
            if (StringUtils.isBlank(drug.getManufacturer())) {
                return ResponseData.error("生产厂家不能为空！");
            }
            if (StringUtils.isBlank(thirdCode)) {
                return ResponseData.error("第三方编码不能为空！");
            }
            if (StringUtils.isBlank(drug.getDefaultUsageUnit())) {
                return ResponseData.error("默认用量单位不能为空！");
            }
            if (StringUtils.isBlank(drug.getDefaultSingleDoseUnit())) {
                return ResponseData.error("默认单次剂量单位不能为空！");
            }
            if (StringUtils.isBlank(drug.getPackSmallUnits())) {
                return ResponseData.error("包装小单位不能为空！");
            }
            if (StringUtils.isBlank(drug.getPackSmallUnitsLabel())) {
                return ResponseData.error("包装小单位不能为空！");
            }
            if (StringUtils.isBlank(drug.getPackLargeUnits())) {
                return ResponseData.error("包装大单位不能为空！");
            }
            if (StringUtils.isBlank(drug.getPackLargeUnitsLabel())) {
                return ResponseData.error("包装大单位不能为空！");
            }
            if (StringUtils.isBlank(drug.getPackSpecification())) {
                return ResponseData.error("包装规格系数不能为空！");
            }
            if (drug.getRetailPrice() == null) {
                return ResponseData.error("药品价格不能为空！");
            }
            if (StringUtils.isBlank(drug.getDosageForm())) {
                return ResponseData.error("剂型不能为空！");
            }
            // 0 正常
            drug.setStatus("0");
            //  0 未删除
            drug.setDelFlag("0");
            // 租户id
            drug.setTenantId(1);
            if (StringUtils.isBlank(drug.getApprovalNumber())) {
                return ResponseData.error("批准文号不能为空！");
            }
            // Inserted through the same batch call the imports use, with a list of one.
            sysDrugMapper.batchInsertCustomDrug(drugList);
        }else{
            // An existing third code skips every validation and updates all rows with that code;
            // pinyin is not recomputed on this path.
            if (drugList.size() > 0) {
                List<SysDrugCustomEntity> copyDrugList = BeanUtil.copyList(drugList, SysDrugCustomEntity.class);
                for (SysDrugCustomEntity sysDrugCustomEntity : copyDrugList) {
                    sysDrugCustomMapper.update(sysDrugCustomEntity,
                            Wrappers.<SysDrugCustomEntity>lambdaUpdate()
                                    .eq(SysDrugCustomEntity::getThirdCode, sysDrugCustomEntity.getThirdCode())
                    );
                }

            }
        }
        // Re-reads tenant-1 rows by third code so that both a new and an updated drug are
        // registered with the pharmacy service.
        List<SysDrugCustomEntity> dualDrugList = sysDrugCustomMapper.selectList(
                Wrappers.<SysDrugCustomEntity>lambdaQuery()
                        .eq(SysDrugCustomEntity::getTenantId, 1)
                        .in(SysDrugCustomEntity::getThirdCode, thirdCodeList)
        );
        List<String> drugIds = dualDrugList.stream()
                .map(item -> item.getId())
                .collect(Collectors.toList());
        SysDrugPharmacySimpleSaveDto dto = new SysDrugPharmacySimpleSaveDto();
        // 药品ids
        dto.setDrugsIds(drugIds);
        // 租户id
        dto.setTenantId(1);
        // 创建人id
        dto.setCreateId(1);
        dto.setWarehouse("2025021410061088294");
        sysDrugPharmacySimpleService.sysDrugPharmacySimpleSaveToDual(dto);
        // Success is reported once the registration call returns.
        return ResponseData.success("操作成功！");
    }

    /**
     * 删除自定义药品
     *
     * @param drug
     * @return
     */
    @Override
    public ResponseData delDrugCustom(SysDrugEntity drug) {
        // Deletes by id and tenant together, so a mismatched tenant deletes nothing.
        int delete = sysDrugCustomMapper.delete(
                Wrappers.<SysDrugCustomEntity>lambdaQuery()
                        .eq(SysDrugCustomEntity::getId, drug.getId())
                        .eq(SysDrugCustomEntity::getTenantId, drug.getTenantId())
        );
        // Success only when exactly one row was deleted; any other count, including 0, returns the
        // error response.
        if (delete == 1) {
            return ResponseData.success("删除成功！");
        }
        return ResponseData.error("删除失败！");
    }

    /**
     * 获取excel单元格数据并转换为String类型
     */
    public static String getCellValueString(Cell cell) {
        // A missing cell reads as "", so callers can check blankness without null checks.
        if (cell == null) {
            return "";
        }
        // Converts the cell to text according to its type.
        switch (cell.getCellType()) {
            case STRING:
                return cell.getStringCellValue();
            // Returns the cached string result of a formula; a formula with a numeric cached
            // result makes POI throw IllegalStateException here.
            case FORMULA:
                return cell.getStringCellValue();
            case NUMERIC:
                // Numeric cells are written in plain notation; whole numbers below ten million
                // come back with a trailing ".0", e.g. 12345 becomes "12345.0"; callers strip it
                // with replaceAll("\\.0", ""), which also removes every other ".0" inside the
                // string, so "10.05" becomes "105".
                return BigDecimal.valueOf(cell.getNumericCellValue()).toPlainString();
            // Boolean cells become "true" or "false".
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            // Blank cells and any other type return "".
            case BLANK:
            default:
                return "";
        }
    }

    @Override
    public void importDualDrug(MultipartFile file, Integer tenantId) throws IOException {
        // 1、读入Excel文件，用文件输入流
        InputStream inputStream = file.getInputStream();
        // 2、创建Excel工作簿，WorkBook
        XSSFWorkbook workbook = new XSSFWorkbook(inputStream);
        // 3、得到Excel表中的第一个Sheet，Sheet
        // 这里本场景只做第一个Sheet的操作即可，先不考虑其他sheet
        XSSFSheet sheet = workbook.getSheetAt(0);
        // Insurance codes from column 13 of every data row; a numeric cell there throws out of the
        // method, since this pass has no try.
        List<String> medicalInsuranceCodeList = new ArrayList<>();
        int count = 0;
        // 4、循环遍历Sheet，Row
        for (Row row : sheet) {
            // One header row is skipped.
            if (count == 0) {
                count++;
                continue;
            }
            count++;
            int physicalNumberOfCells = row.getPhysicalNumberOfCells();
            if (physicalNumberOfCells > 1) {
                String medicalInsuranceCode = row.getCell(13).getStringCellValue();
                medicalInsuranceCodeList.add(medicalInsuranceCode);
            }
        }
        // Existing drugs with these insurance codes, with no tenant or delete-flag filter.
        List<SysDrugEntity> sysDrugEntities = sysDrugMapper.selectList(
                Wrappers.<SysDrugEntity>lambdaQuery()
                        .in(SysDrugEntity::getMedicalInsuranceCode, medicalInsuranceCodeList)
        );
        // Codes already stored; the second pass builds drugs only for codes not in this list.
        List<String> collect = sysDrugEntities.stream()
                .map(item -> item.getMedicalInsuranceCode())
                .collect(Collectors.toList());
        List<SysDrugEntity> insertDrugList = new ArrayList<>();
        // Pack-unit labels of tenant 1 become the vocabulary for parsing specifications.
        List<SysDictValueEntity> wePackUnits = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, 1)
                .eq(SysDictValueEntity::getType, "we_pack_units"));
        Map<String, String> unitsMap = wePackUnits.stream().collect(Collectors.toMap(
                SysDictValueEntity::getLabel,
                SysDictValueEntity::getValue));
        Set<String> unitsLabelSet = unitsMap.keySet();
        List<String> unitsLabelList = new ArrayList<>();
        unitsLabelList.addAll(unitsLabelSet);
        // Longest labels come first, so when a label is searched inside text, "mg" is tried before
        // "g" and "10mg" resolves to "mg".
        Collections.sort(unitsLabelList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.length() - o1.length();
            }
        });
        count = 0;
        // Second pass over the same sheet; unlike the rapid imports there is no per-row try, so
        // any uncaught failure ends the import with nothing inserted.
        for (Row row : sheet) {
            if (count == 0) {
                count++;
                continue;
            }
            count++;
            int physicalNumberOfCells1 = row.getPhysicalNumberOfCells();
            if (physicalNumberOfCells1 > 1) {
                // Rows whose insurance code is already stored are skipped.
                String medicalInsuranceCode = row.getCell(13).getStringCellValue();
                if (!collect.contains(medicalInsuranceCode)) {
                    //通用名称
                    String drugName = row.getCell(1).getStringCellValue();
                    System.out.println(drugName);
                    // 药品自编码
                    String thirdCode = "";
                    // 规格信息
                    String specifications = row.getCell(3).getStringCellValue();
                    // Spaces are removed and "**" collapses to "*", so "10mg ** 30片" becomes
                    // "10mg*30片".
                    specifications = specifications.replaceAll(" ", "").replaceAll("\\*\\*", "*");
                    //生产厂家
                    String manufacturer = row.getCell(4).getStringCellValue();
                    //零售价
                    double numericCellValue = 0.0;
                    // 批准文号
                    String approvalNumber = "";
                    // Price, third code and approval number are read in that order inside one try,
                    // so a failed price read leaves the price at 0.0 and both later fields empty.
                    try {
                        //零售价
                        numericCellValue = row.getCell(5).getNumericCellValue();
                        // 药品自编码
                        thirdCode = row.getCell(0).getStringCellValue();
                        // 批准文号
                        approvalNumber = row.getCell(17).getStringCellValue();
                    } catch (Exception e) {
                    }

                    //剂量单位
                    String doseUnit = "";
                    // 包装小单位的标签
                    String packSmallUnitsLabel = "";
                    // 包装大单位的标签
                    String packLargeUnits = "";
                    // 中间变量
                    String s = "";
                    // 获取标签，找出规格中的支持单位
                    try {
                        // A fresh two-slot array holds nulls, which later routes specifications
                        // without any separator to the digit-stripping fallback.
                        String[] unitArr = new String[2];
                        // The first separator found, in the order ":", "*", "x", "×", "/", "[",
                        // splits the text; the dose unit is guessed from the last two characters
                        // before it. For "10mg*30片/盒", s is "10mg" and the guess is "mg".
                        if (specifications.contains(":")) {
                            unitArr = specifications.split(":");
                            s = specifications.split(":")[0];
                            doseUnit = s.substring(s.length() - 2,
                                    s.length());
                        } else if (specifications.contains("*")) {
                            unitArr = specifications.split("\\*");
                            s = unitArr[0];
                            doseUnit = s.substring(s.length() - 2,
                                    s.length());
                        } else if (specifications.contains("x")) {
                            unitArr = specifications.split("x");
                            s = unitArr[0];
                            doseUnit = s.substring(s.length() - 2,
                                    s.length());
                        } else if (specifications.contains("×")) {
                            unitArr = specifications.split("×");
                            s = unitArr[0];
                            doseUnit = s.substring(s.length() - 2,
                                    s.length());
                        } else if (specifications.contains("/")) {
                            unitArr = specifications.split("/");
                            s = unitArr[0];
                            doseUnit = s.substring(s.length() - 2,
                                    s.length());
                        } else if (specifications.contains("[")) {
                            unitArr = specifications.split("\\[");
                            s = unitArr[0];
                            doseUnit = s.substring(s.length() - 2,
                                    s.length());
                        }
                        // 处理单位
                        if (!StringUtils.isBlank(doseUnit)) {
                            // A guess starting with a digit, "*", "/" or a space keeps only its
                            // second character, e.g. "0.5g" gives the guess "5g" and then "g".
                            String substring = doseUnit.substring(0, 1);
                            if (substring.matches("-?\\d+(\\.\\d+)?") || substring.contains("*") || substring.contains("/") || substring.contains(" ")) {
                                doseUnit = doseUnit.substring(1, 2);
                            }
                        } else {
                            // With no separator the dose unit is the specification minus its
                            // digits, e.g. "100ml" gives "ml", and s takes the same value for the
                            // label search below.
                            doseUnit = specifications.replaceAll("[0-9]", "");
                            s = doseUnit;
                        }
                        //获取最小单位、包装大单位的标识可能包含数字 *
                        if (specifications.contains("/")) {
                            String[] split = specifications.split("/");
                            packLargeUnits = split[split.length - 1];
                            // When the part before the last "/" is a single character, the small
                            // unit comes from the first part instead, e.g. "10ml/1/支" gives small
                            // "ml" and large "支".
                            if (split[split.length - 2].length() == 1) {
                                packSmallUnitsLabel = split[0].substring(split[0].length() - 2,
                                        split[0].length());
                            } else {
                                packSmallUnitsLabel = split[split.length - 2].substring(split[split.length - 2].length() - 2,
                                        split[split.length - 2].length());
                            }

                            if (packSmallUnitsLabel.equals(")") || packSmallUnitsLabel.equals("）") || packSmallUnitsLabel.equals(" ")) {
                                packSmallUnitsLabel = split[split.length - 2].substring(split[split.length - 2].length() - 2,
                                        split[split.length - 2].length() - 1);
                            }
                            // Drops a leading digit, "*", "/" or space from the small-unit guess,
                            // leaving one character.
                            if (packSmallUnitsLabel.substring(0, 1).matches("-?\\d+(\\.\\d+)?") || packSmallUnitsLabel.substring(0, 1).contains("*") || packSmallUnitsLabel.substring(0, 1).contains("/") || packSmallUnitsLabel.substring(0, 1).contains(" ")) {
                                packSmallUnitsLabel = packSmallUnitsLabel.substring(1, 2);
                            }
                            // A large unit containing a space loses its first character.
                            if (packLargeUnits.contains(" ")) {
                                packLargeUnits = packLargeUnits.substring(1, packLargeUnits.length());
                            }
                        } else if (specifications.contains("[")) {
                            packSmallUnitsLabel = unitArr[0].substring(unitArr[0].length() - 2,
                                    unitArr[0].length()
                            );
                            packLargeUnits = unitArr[0].substring(unitArr[0].length() - 2,
                                    unitArr[0].length());
                            if (packSmallUnitsLabel.substring(0, 1).matches("-?\\d+(\\.\\d+)?") || packSmallUnitsLabel.substring(0, 1).contains("*") || packSmallUnitsLabel.substring(0, 1).contains("/") || packSmallUnitsLabel.substring(0, 1).contains(" ")) {
                                packSmallUnitsLabel = packSmallUnitsLabel.substring(1, 2);
                            }
                            if (packLargeUnits.substring(0, 1).matches("-?\\d+(\\.\\d+)?") || packLargeUnits.contains("*") || packLargeUnits.contains("/") || packLargeUnits.contains(" ")) {
                                packLargeUnits = packLargeUnits.substring(1, 2);
                            }
                        } else if (unitArr[0] != null) {
                            packSmallUnitsLabel = unitArr[0].substring(unitArr[0].length() - 2,
                                    unitArr[0].length());
                            // A one-character second part, e.g. the "1" in "10mg*1*30片", moves the
                            // large unit to the third part, giving "片".
                            if (unitArr[1].length() == 1) {
                                packLargeUnits = unitArr[2].substring(unitArr[2].length() - 2,
                                        unitArr[2].length());
                            } else {
                                packLargeUnits = unitArr[1].substring(unitArr[1].length() - 2,
                                        unitArr[1].length());
                            }
                            if (packSmallUnitsLabel.substring(0, 1).matches("-?\\d+(\\.\\d+)?") || packSmallUnitsLabel.substring(0, 1).contains("*") || packSmallUnitsLabel.substring(0, 1).contains("/") || packSmallUnitsLabel.substring(0, 1).contains(" ")) {
                                packSmallUnitsLabel = packSmallUnitsLabel.substring(1, 2);
                            }
                            if (packLargeUnits.substring(0, 1).matches("-?\\d+(\\.\\d+)?") || packLargeUnits.substring(0, 1).contains("*") || packLargeUnits.substring(0, 1).contains("/") || packLargeUnits.substring(0, 1).contains(" ")) {
                                packLargeUnits = packLargeUnits.substring(1, 2);
                            }
                        } else {
                            packSmallUnitsLabel = specifications.replaceAll("[0-9]", "");
                            packLargeUnits = specifications.replaceAll("[0-9]", "");
                        }

                    } catch (Exception e) {
                        System.out.println(specifications);
                        throw e;
                    }
                    // When the guessed dose unit is not a known label, the first label contained
                    // in s is used, longest labels first; if none is contained, the guess stays
                    // and maps to a null value.
                    if (!unitsLabelList.contains(doseUnit)) {
                        for (String label : unitsLabelList) {
                            if (s.contains(label)) {
                                doseUnit = label;
                                break;
                            }
                        }
                    }
                    // For "/" specifications the small-unit search uses the whole text before the
                    // first "/", then takes the first label contained in it.
                    if (!unitsLabelList.contains(packSmallUnitsLabel)) {
                        if (specifications.contains("/")) {
                            packSmallUnitsLabel = specifications.split("/")[0];
                        }
                        for (String label : unitsLabelList) {
                            if (packSmallUnitsLabel.contains(label)) {
                                packSmallUnitsLabel = label;
                                break;
                            }
                        }
                    }

                    // The large unit falls back to the first known label it contains.
                    if (!unitsLabelList.contains(packLargeUnits)) {
                        for (String label : unitsLabelList) {
                            if (packLargeUnits.contains(label)) {
                                packLargeUnits = label;
                                break;
                            }
                        }
                    }
                    String packSpecification = "";
                    // Takes the separator and at most three characters after it, then keeps the
                    // digits: "10mg*30片/盒" gives "*30片" and so "30", while "10mg*1000片" gives
                    // "*100" and so "100".
                    if (specifications.contains("*")) {
                        packSpecification = specifications.substring(specifications.indexOf('*'),
                                specifications.indexOf('*') + 4 > specifications.length() ? specifications.length() : specifications.indexOf('*') + 4
                        );
                    } else if (specifications.contains("x")) {
                        packSpecification = specifications.substring(specifications.indexOf('x'),
                                specifications.indexOf('x') + 4 > specifications.length() ? specifications.length() : specifications.indexOf('x') + 4
                        );
                    } else if (specifications.contains("×")) {
                        packSpecification = specifications.substring(specifications.indexOf('×'),
                                specifications.indexOf('×') + 4 > specifications.length() ? specifications.length() : specifications.indexOf('×') + 4
                        );
                    } else if (specifications.contains("/")) {
                        // Without "*", "x" or "×", the text before the first "/" is used, e.g.
                        // "20片/盒" gives "20".
                        packSpecification = specifications.substring(0, specifications.indexOf('/'));
                    } else if (specifications.contains("[")) {
                        packSpecification = "1";
                    } else if (specifications.contains(":")) {
                        packSpecification = "1";
                    } else {
                        packSpecification = "1";
                    }
                    // Only digits remain, so every branch yields a digit string or, when no digit
                    // was captured, an empty string.
                    packSpecification = packSpecification.replaceAll("[^0-9]", "");
                    // Prints the parsed specification, pack coefficient, dose unit and both pack
                    // labels for each row to standard output.
                    System.out.println(specifications);
                    System.out.println(packSpecification);
                    System.out.println(doseUnit);
                    System.out.println(packSmallUnitsLabel);
                    System.out.println(packLargeUnits);
                    System.out.println("--------------------------------------------------");
                    // 获取药品名称拼音
                    String pinYin = PinyinUtil.getPinYin(drugName);
                    // 5、创建实体对象
                    SysDrugEntity drug = new SysDrugEntity();
                    // 6、封装Entity数据
                    String guiID = UUIDUtils.getRandom(5, true);
                    // The new dual drug gets a random id; the type, classification, fee and
                    // properties below are fixed values and do not come from the sheet.
                    drug.setId(guiID);
                    // 药品名称
                    drug.setDrugsName(drugName);
                    // 通用名称
                    drug.setTradeName(drugName);
                    // 药品名称拼音简码
                    drug.setDrugsNamePinyinCode(pinYin);
                    // 通用名称拼音简码
                    drug.setTradeNamePinyinCode(pinYin);
                    // 2-西药，药品类型
                    drug.setDrugType("2");
                    // 国家医保编码
                    drug.setMedicalInsuranceCode(medicalInsuranceCode);
                    // 医保名称
                    drug.setMedicalInsuranceName(drugName);
                    // 1-西药/成药
                    drug.setDrugClassification("1");
                    // Fee category is fixed at "1" for every imported row.
                    drug.setFeeCategory("1");
                    // 规格信息
                    drug.setSpecifications(specifications);
                    // 药品性质
                    drug.setDrugProperties("0");
                    // 生产厂家
                    drug.setManufacturer(manufacturer);
                    // 第三方编码
                    drug.setThirdCode(thirdCode);
                    // 剂量单位
                    drug.setDefaultUsageUnit(unitsMap.get(doseUnit));
                    // Units are resolved from the parsed labels through the we_pack_units map; a
                    // label still unknown after the fallbacks stores null.
                    drug.setDefaultSingleDoseUnit(unitsMap.get(doseUnit));
                    drug.setPackSmallUnits(unitsMap.get(packSmallUnitsLabel));
                    drug.setPackSmallUnitsLabel(packSmallUnitsLabel);
                    drug.setPackLargeUnits(unitsMap.get(packLargeUnits));
                    drug.setPackLargeUnitsLabel(packLargeUnits);
                    //包装规格系数
                    drug.setPackSpecification(packSpecification);
                    //零售价
                    drug.setRetailPrice(new BigDecimal(numericCellValue));
                    // 0 正常
                    drug.setStatus("0");
                    //  0 未删除
                    drug.setDelFlag("0");
                    // 租户id
                    drug.setTenantId(1);
                    //批准文号
                    drug.setApprovalNumber(approvalNumber);
                    // This remark marks rows created by this import; importUpdateDualDrug selects
                    // only rows carrying the same remark.
                    drug.setRemark("处方流转新增药品");
                    insertDrugList.add(drug);
                }
            }
        }
        // 将转换后的实体类集合传入方法中
        if (insertDrugList.size() > 0) {
            // All new rows go to the dual table in one batch.
            sysDrugMapper.batchInsertDualDrug(insertDrugList);
        }
        // Re-reads tenant-1 dual drugs for every insurance code in the sheet, including codes that
        // were already present.
        List<SysDrugDualEntity> dualDrugList = sysDrugDualMapper.selectList(
                Wrappers.<SysDrugDualEntity>lambdaQuery()
                        .eq(SysDrugDualEntity::getTenantId, 1)
                        .in(SysDrugDualEntity::getMedicalInsuranceCode, medicalInsuranceCodeList)
        );
        List<String> drugIds = dualDrugList.stream()
                .map(item -> item.getId())
                .collect(Collectors.toList());
        SysDrugPharmacySimpleSaveDto dto = new SysDrugPharmacySimpleSaveDto();
        // 药品ids
        dto.setDrugsIds(drugIds);
        // 租户id
        dto.setTenantId(1);
        // 创建人id
        dto.setCreateId(1);
        // Unlike the other callers, no warehouse is set on this registration.
        sysDrugPharmacySimpleService.sysDrugPharmacySimpleSaveToDual(dto);
        System.out.println("完成");
    }

    @Override
    public void importDeviceDrug(List<SysDrugEntity> insertDrugList) throws IOException {
        // 移除已存在的药品
        int t = 0;
        // Removes drugs the device query already finds; i-- compensates for the shift, e.g. with
        // [A, B, C] and A existing, A is removed, i drops to -1 and the next pass checks B at
        // index 0.
        for (int i = 0; i < insertDrugList.size() && t != insertDrugList.size(); i++) {
            SysDrugEntity item = insertDrugList.get(i);
            // Each candidate is copied into a query dto, so the match criteria are whatever
            // queryDrugByDevice reads from the copied fields.
            SysDrugDto copy = BeanUtil.copy(item, SysDrugDto.class);
            List<SysDrugEntity> sysDrugEntities = sysDrugMapper.queryDrugByDevice(copy);
            if (sysDrugEntities.size() != 0) {
                // The caller's list is changed in place, so the caller sees only the drugs that
                // were new.
                insertDrugList.remove(i);
                // 调整循环计数器，因为移除了一个元素，接下来的元素会前移
                i--;
            }
        }

        // The target warehouse is taken from the first remaining drug and applied to the whole
        // list.
        String warehouse = "";
        if (insertDrugList.size() > 0) {
            warehouse = insertDrugList.get(0).getWarehouse();
            // 添加到设备库
            if ("2025031715504724456".equals(warehouse)) {
                // One fixed warehouse id sends the list to the device table and another sends it
                // to the dual table; any other warehouse inserts nothing here, yet the ids are
                // still registered below.
                sysDrugMapper.batchInsertDeviceDrug(insertDrugList);
                // 添加到双计量药品库
            } else if ("2024122210263130864".equals(warehouse)) {
                sysDrugMapper.batchInsertDualDrug(insertDrugList);
            }
        }
        // Ids of the remaining drugs, as supplied by the caller.
        List<String> drugIds = insertDrugList.stream()
                .map(item -> item.getId())
                .collect(Collectors.toList());
        SysDrugPharmacySimpleSaveDto dto = new SysDrugPharmacySimpleSaveDto();
        // 药品ids
        dto.setDrugsIds(drugIds);
        // 租户id
        dto.setTenantId(1);
        // 创建人id
        dto.setCreateId(1);
        // The warehouse is passed on only when the first drug carried one.
        if (!StringUtils.isBlank(warehouse)) {
            dto.setWarehouse(warehouse);
        }
        // Registration runs only when at least one drug was new.
        if (insertDrugList.size() > 0) {
            sysDrugPharmacySimpleService.sysDrugPharmacySimpleSaveToDual(dto);

        }
    }

    @Override
    public void delSimpleByDual() {
        // Each third code returned by filterThirdCode is handled separately, and ids from all of
        // them are collected before any delete.
        List<String> thirdCodes = sysDrugMapper.filterThirdCode();
        List<String> delDrugIds = new ArrayList<>();
        List<String> reserveIds = new ArrayList<>();
        for (String thirdCode : thirdCodes) {
            // All dual rows with this third code, with no ordering in the wrapper.
            List<SysDrugDualEntity> list = sysDrugDualMapper.selectList(
                    Wrappers.<SysDrugDualEntity>lambdaQuery()
                            .eq(SysDrugDualEntity::getThirdCode, thirdCode)
            );
            Map<String, List<SysDrugDualEntity>> groupList = new HashMap<>();
            for (SysDrugDualEntity item : list) {
                Set<String> keys = groupList.keySet();
                String medicalInsuranceCode = item.getMedicalInsuranceCode();
                if (StringUtils.isBlank(medicalInsuranceCode)) {
                    medicalInsuranceCode = "null";
                }
                if (keys.contains(medicalInsuranceCode)) {
                    List<SysDrugDualEntity> sysDrugDualEntities = groupList.get(medicalInsuranceCode);
                    sysDrugDualEntities.add(item);
                } else {
                    List<SysDrugDualEntity> sysDrugDualEntities = new ArrayList<>();
                    sysDrugDualEntities.add(item);
                    groupList.put(medicalInsuranceCode, sysDrugDualEntities);
                }
            }
            Set<String> keys = groupList.keySet();
            keys.forEach(key -> {
                for (int i = 0; i < groupList.get(key).size(); i++) {
                }
            });

            // 同一第三方编码只保留第一条
            for (int i = 0; i < list.size(); i++) {
                // The row at index 0 is kept and every later row with the same code is marked for
                // deletion, so which row survives depends on the order the query returns.
                SysDrugDualEntity entity = list.get(i);
                if (i > 0) {
                    delDrugIds.add(entity.getId());
                } else {
                    reserveIds.add(entity.getId());
                }
            }
        }
        // Removes the surplus dual rows in one statement after every code has been processed.
        sysDrugDualMapper.delete(
                Wrappers.<SysDrugDualEntity>lambdaQuery()
                        .in(SysDrugDualEntity::getId, delDrugIds)
        );
        // Also deletes the pharmacy rows of those drugs in one fixed warehouse.
        sysDrugPharmacySimpleMapper.delete(
                Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery()
                        .eq(SysDrugPharmacySimpleEntity::getWarehouse, "2024122210263130864")
                        .in(SysDrugPharmacySimpleEntity::getDrugsId, delDrugIds)
        );
        // The kept ids are registered again with the pharmacy service, with tenant 1, creator 1
        // and no warehouse.
        SysDrugPharmacySimpleSaveDto dto = new SysDrugPharmacySimpleSaveDto();
        // 药品ids
        dto.setDrugsIds(reserveIds);
        // 租户id
        dto.setTenantId(1);
        // 创建人id
        dto.setCreateId(1);
        sysDrugPharmacySimpleService.sysDrugPharmacySimpleSaveToDual(dto);
    }

    @Override
    public void copyDrugToDual(String warehouse) throws IOException {

        // An empty dto makes the custom query return its full result, whose names are the
        // candidates.
        List<SysDrugEntity> sysDrugEntities = sysDrugMapper.queryDrugByCustom(new SysDrugDto());
        List<String> customNames = sysDrugEntities.stream()
                .map(item -> item.getDrugsName())
                .collect(Collectors.toList());
        // 需要添加的药品
        List<SysDrugEntity> insertDrugList = new ArrayList<>();
        List<String> insertNames = new ArrayList<>();
        // Dual drugs already holding one of those names.
        List<SysDrugDualEntity> sysDrugDualList = sysDrugDualMapper.selectList(
                Wrappers.<SysDrugDualEntity>lambdaQuery()
                        .in(SysDrugDualEntity::getDrugsName, customNames));
        List<String> dualNames = sysDrugDualList.stream()
                .map(SysDrugDualEntity::getDrugsName)
                .collect(Collectors.toList());
        // Keeps names without a dual drug; a name repeated among the custom drugs is kept as many
        // times as it appears.
        customNames.forEach(item -> {
            if (!dualNames.contains(item)) {
                insertNames.add(item);
            }
        });

        // The remaining names become the filter for the drugs to copy.
        SysDrugDto drugDto = new SysDrugDto();
        drugDto.setDrugNames(insertNames);
        // Only this warehouse uses the custom query; any other warehouse selects drugs by name
        // directly.
        if ("2025021410061088295".equals(warehouse)) {
            insertDrugList = sysDrugMapper.queryDrugByCustom(drugDto);
        } else {
            insertDrugList = sysDrugMapper.selectList(
                    Wrappers.<SysDrugEntity>lambdaQuery()
                            .in(SysDrugEntity::getDrugsName, insertNames)
            );
        }
        // Each copy gets a new random id, so inserted dual rows do not reuse the source drug ids.
        insertDrugList.forEach(item -> {
            String guiID = UUIDUtils.getRandom(5, true);
            item.setId(guiID);
        });
        // Inserts only when something is left to copy.
        if (insertDrugList.size() > 0) {
            sysDrugMapper.batchInsertDualDrug(insertDrugList);
        }
        System.out.println("完成");
    }

    @Override
    public void importUpdateDualDrug(MultipartFile file, Integer tenantId) throws IOException {
        // 1、读入Excel文件，用文件输入流
        InputStream inputStream = file.getInputStream();
        // 2、创建Excel工作簿，WorkBook
        XSSFWorkbook workbook = new XSSFWorkbook(inputStream);
        // 3、得到Excel表中的第一个Sheet，Sheet
        // 这里本场景只做第一个Sheet的操作即可，先不考虑其他sheet
        XSSFSheet sheet = workbook.getSheetAt(0);
        // 检验下标
        int checkIndex = 0;
        // 各模板的列下标
        List<int[]> indexList = new ArrayList<>();
        // Column layout of the first template: insurance code, name, specification, manufacturer,
        // price, third code, approval number, and pack large unit.
        indexList.add(new int[]{13, 1, 3, 4, 5, 0, 16, 20});
        // Second template without a large-unit column; only the first template reads that eighth
        // index, so the shorter array is safe while checkIndex selects the first.
        indexList.add(new int[]{0, 6, 7, 8, 9, 4, 20});

        // checkIndex is fixed at 0, so the first layout is the one used.
        int[] index = indexList.get(checkIndex);

        List<String> medicalInsuranceCodeList = new ArrayList<>();
        int count = 0;
        // 4、循环遍历Sheet，Row
        for (Row row : sheet) {
            if (count == 0) {
                count++;
                continue;
            }
            count++;
            int physicalNumberOfCells = row.getPhysicalNumberOfCells();
            if (physicalNumberOfCells > 1) {
                // Insurance codes from every data row, read as text.
                String medicalInsuranceCode = row.getCell(index[0]).getStringCellValue();
                medicalInsuranceCodeList.add(medicalInsuranceCode);
            }
        }
        // Only dual rows created by importDualDrug, recognised by its remark, with these insurance
        // codes are candidates for update.
        List<SysDrugDualEntity> sysDrugEntities = sysDrugDualMapper.selectList(
                Wrappers.<SysDrugDualEntity>lambdaQuery()
                        .in(SysDrugDualEntity::getMedicalInsuranceCode, medicalInsuranceCodeList)
                        .eq(SysDrugDualEntity::getRemark, "处方流转新增药品")
        );
        // Codes eligible for update; rows whose code is not here are skipped.
        List<String> collect = sysDrugEntities.stream()
                .map(item -> item.getMedicalInsuranceCode())
                .collect(Collectors.toList());
        List<SysDrugEntity> insertDrugList = new ArrayList<>();
        List<SysDictValueEntity> wePackUnits = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, 1)
                .eq(SysDictValueEntity::getType, "we_pack_units"));
        Map<String, String> unitsMap = wePackUnits.stream().collect(Collectors.toMap(
                SysDictValueEntity::getLabel,
                SysDictValueEntity::getValue));
        Set<String> unitsLabelSet = unitsMap.keySet();
        List<String> unitsLabelList = new ArrayList<>();
        unitsLabelList.addAll(unitsLabelSet);
        Collections.sort(unitsLabelList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.length() - o1.length();
            }
        });
        count = 0;
        for (Row row : sheet) {
            if (count == 0) {
                count++;
                continue;
            }
            count++;
            int physicalNumberOfCells1 = row.getPhysicalNumberOfCells();
            if (physicalNumberOfCells1 > 1) {
                String medicalInsuranceCode = row.getCell(index[0]).getStringCellValue();
                // The reverse of importDualDrug: only codes that already exist are processed.
                if (collect.contains(medicalInsuranceCode)) {
                    //通用名称
                    String drugName = row.getCell(index[1]).getStringCellValue();
                    System.out.println(drugName);
                    // 药品自编码
                    String thirdCode = "";
                    // 规格信息
                    String specifications = row.getCell(index[2]).getStringCellValue();
                    specifications = specifications.replaceAll(" ", "").replaceAll("\\*\\*", "*");
                    //生产厂家
                    String manufacturer = row.getCell(index[3]).getStringCellValue();
                    //零售价
                    double numericCellValue = 0.0;
                    // 批准文号
                    String approvalNumber = "";
                    // Price, then third code, then approval number; a failure at any read jumps to
                    // the catch, so later reads in the try are skipped.
                    try {
                        //零售价
                        numericCellValue = row.getCell(index[4]).getNumericCellValue();
                        // 药品自编码
                        thirdCode = row.getCell(index[5]).getNumericCellValue() + "";
                        thirdCode = thirdCode.replaceAll("\\.0", "");
                        // 批准文号
                        approvalNumber = row.getCell(index[6]).getStringCellValue();
                    } catch (Exception e) {
                        // When the numeric reads fail, the third code is retried as text; the
                        // approval number is not retried and stays empty.
                        try {
                            thirdCode = row.getCell(index[5]).getStringCellValue();
                        } catch (Exception y) {
                        }
                    }

                    //剂量单位
                    String doseUnit = "";
                    // 包装小单位的标签
                    String packSmallUnitsLabel = "";
                    // 包装大单位的标签
                    String packLargeUnits = "";
                    // 中间变量
                    String s = "";
                    // 获取标签，找出规格中的支持单位
                    try {
                        // Parses specification units and the pack coefficient exactly as
                        // importDualDrug does, with the same rethrow ending the import.
                        String[] unitArr = new String[2];
                        if (specifications.contains(":")) {
                            unitArr = specifications.split(":");
                            s = specifications.split(":")[0];
                            doseUnit = s.substring(s.length() - 2,
                                    s.length());
                        } else if (specifications.contains("*")) {
                            unitArr = specifications.split("\\*");
                            s = unitArr[0];
                            doseUnit = s.substring(s.length() - 2,
                                    s.length());
                        } else if (specifications.contains("x")) {
                            unitArr = specifications.split("x");
                            s = unitArr[0];
                            doseUnit = s.substring(s.length() - 2,
                                    s.length());
                        } else if (specifications.contains("×")) {
                            unitArr = specifications.split("×");
                            s = unitArr[0];
                            doseUnit = s.substring(s.length() - 2,
                                    s.length());
                        } else if (specifications.contains("/")) {
                            unitArr = specifications.split("/");
                            s = unitArr[0];
                            doseUnit = s.substring(s.length() - 2,
                                    s.length());
                        } else if (specifications.contains("[")) {
                            unitArr = specifications.split("\\[");
                            s = unitArr[0];
                            doseUnit = s.substring(s.length() - 2,
                                    s.length());
                        }
                        // 处理单位
                        if (!StringUtils.isBlank(doseUnit)) {
                            String substring = doseUnit.substring(0, 1);
                            if (substring.matches("-?\\d+(\\.\\d+)?") || substring.contains("*") || substring.contains("/") || substring.contains(" ")) {
                                doseUnit = doseUnit.substring(1, 2);
                            }
                        } else {
                            doseUnit = specifications.replaceAll("[0-9]", "");
                            s = doseUnit;
                        }
                        //获取最小单位、包装大单位的标识可能包含数字 *
                        if (specifications.contains("/")) {
                            String[] split = specifications.split("/");
                            packLargeUnits = split[split.length - 1];
                            if (split[split.length - 2].length() == 1) {
                                packSmallUnitsLabel = split[0].substring(split[0].length() - 2,
                                        split[0].length());
                            } else {
                                packSmallUnitsLabel = split[split.length - 2].substring(split[split.length - 2].length() - 2,
                                        split[split.length - 2].length());
                            }

                            if (packSmallUnitsLabel.equals(")") || packSmallUnitsLabel.equals("）") || packSmallUnitsLabel.equals(" ")) {
                                packSmallUnitsLabel = split[split.length - 2].substring(split[split.length - 2].length() - 2,
                                        split[split.length - 2].length() - 1);
                            }
                            if (packSmallUnitsLabel.substring(0, 1).matches("-?\\d+(\\.\\d+)?") || packSmallUnitsLabel.substring(0, 1).contains("*") || packSmallUnitsLabel.substring(0, 1).contains("/") || packSmallUnitsLabel.substring(0, 1).contains(" ")) {
                                packSmallUnitsLabel = packSmallUnitsLabel.substring(1, 2);
                            }
                            if (packLargeUnits.contains(" ")) {
                                packLargeUnits = packLargeUnits.substring(1, packLargeUnits.length());
                            }
                        } else if (specifications.contains("[")) {
                            packSmallUnitsLabel = unitArr[0].substring(unitArr[0].length() - 2,
                                    unitArr[0].length()
                            );
                            packLargeUnits = unitArr[0].substring(unitArr[0].length() - 2,
                                    unitArr[0].length());
                            if (packSmallUnitsLabel.substring(0, 1).matches("-?\\d+(\\.\\d+)?") || packSmallUnitsLabel.substring(0, 1).contains("*") || packSmallUnitsLabel.substring(0, 1).contains("/") || packSmallUnitsLabel.substring(0, 1).contains(" ")) {
                                packSmallUnitsLabel = packSmallUnitsLabel.substring(1, 2);
                            }
                            if (packLargeUnits.substring(0, 1).matches("-?\\d+(\\.\\d+)?") || packLargeUnits.contains("*") || packLargeUnits.contains("/") || packLargeUnits.contains(" ")) {
                                packLargeUnits = packLargeUnits.substring(1, 2);
                            }
                        } else if (unitArr[0] != null) {
                            packSmallUnitsLabel = unitArr[0].substring(unitArr[0].length() - 2,
                                    unitArr[0].length());
                            if (unitArr[1].length() == 1) {
                                packLargeUnits = unitArr[2].substring(unitArr[2].length() - 2,
                                        unitArr[2].length());
                            } else {
                                packLargeUnits = unitArr[1].substring(unitArr[1].length() - 2,
                                        unitArr[1].length());
                            }
                            if (packSmallUnitsLabel.substring(0, 1).matches("-?\\d+(\\.\\d+)?") || packSmallUnitsLabel.substring(0, 1).contains("*") || packSmallUnitsLabel.substring(0, 1).contains("/") || packSmallUnitsLabel.substring(0, 1).contains(" ")) {
                                packSmallUnitsLabel = packSmallUnitsLabel.substring(1, 2);
                            }
                            if (packLargeUnits.substring(0, 1).matches("-?\\d+(\\.\\d+)?") || packLargeUnits.substring(0, 1).contains("*") || packLargeUnits.substring(0, 1).contains("/") || packLargeUnits.substring(0, 1).contains(" ")) {
                                packLargeUnits = packLargeUnits.substring(1, 2);
                            }
                        } else {
                            packSmallUnitsLabel = specifications.replaceAll("[0-9]", "");
                            packLargeUnits = specifications.replaceAll("[0-9]", "");
                        }

                    } catch (Exception e) {
                        System.out.println(specifications);
                        throw e;
                    }
                    if (!unitsLabelList.contains(doseUnit)) {
                        for (String label : unitsLabelList) {
                            if (s.contains(label)) {
                                doseUnit = label;
                                break;
                            }
                        }
                    }
                    if (!unitsLabelList.contains(packSmallUnitsLabel)) {
                        if (specifications.contains("/")) {
                            packSmallUnitsLabel = specifications.split("/")[0];
                        }
                        for (String label : unitsLabelList) {
                            if (packSmallUnitsLabel.contains(label)) {
                                packSmallUnitsLabel = label;
                                break;
                            }
                        }
                    }

                    if (!unitsLabelList.contains(packLargeUnits)) {
                        for (String label : unitsLabelList) {
                            if (packLargeUnits.contains(label)) {
                                packLargeUnits = label;
                                break;
                            }
                        }
                    }
                    String packSpecification = "";
                    if (specifications.contains("*")) {
                        packSpecification = specifications.substring(specifications.indexOf('*'),
                                specifications.indexOf('*') + 4 > specifications.length() ? specifications.length() : specifications.indexOf('*') + 4
                        );
                    } else if (specifications.contains("x")) {
                        packSpecification = specifications.substring(specifications.indexOf('x'),
                                specifications.indexOf('x') + 4 > specifications.length() ? specifications.length() : specifications.indexOf('x') + 4
                        );
                    } else if (specifications.contains("×")) {
                        packSpecification = specifications.substring(specifications.indexOf('×'),
                                specifications.indexOf('×') + 4 > specifications.length() ? specifications.length() : specifications.indexOf('×') + 4
                        );
                    } else if (specifications.contains("/")) {
                        packSpecification = specifications.substring(0, specifications.indexOf('/'));
                    } else if (specifications.contains("[")) {
                        packSpecification = "1";
                    } else if (specifications.contains(":")) {
                        packSpecification = "1";
                    } else {
                        packSpecification = "1";
                    }
                    packSpecification = packSpecification.replaceAll("[^0-9]", "");

                    // 默认剂量：规格中剂量单位之前的数字
                    String substring = specifications.substring(0, specifications.indexOf(doseUnit));
                    // The default usage is the digits and dots before the first occurrence of the
                    // dose unit: "0.25g*24片/盒" with dose unit "g" gives "0.25". If the dose unit
                    // does not occur, indexOf returns -1 and substring throws, ending the import;
                    // an empty dose unit gives an empty usage.
                    String defaultUsage = substring.replaceAll("[^0-9.]", "");

                    // 第一种模板直接取整包装单位列
                    if (checkIndex == 0) {
                        // The first template replaces the parsed large unit with the sheet's own
                        // column.
                        packLargeUnits = row.getCell(index[7]).getStringCellValue();
                    }
                    System.out.println(specifications);
                    System.out.println(packSpecification);
                    System.out.println(doseUnit);
                    System.out.println(packSmallUnitsLabel);
                    System.out.println(packLargeUnits);
                    System.out.println("--------------------------------------------------");

                    // 获取药品名称拼音
                    String pinYin = PinyinUtil.getPinYin(drugName);

                    // 5、创建实体对象
                    SysDrugEntity drug = new SysDrugEntity();
                    // 6、封装Entity数据
                    String guiID = UUIDUtils.getRandom(5, true);
                    // A fresh random id is set on this entity, which is then copied into the
                    // update.
                    drug.setId(guiID);
                    // 药品名称
                    drug.setDrugsName(drugName);
                    // 通用名称
                    drug.setTradeName(drugName);
                    // 药品名称拼音简码
                    drug.setDrugsNamePinyinCode(pinYin);
                    // 通用名称拼音简码
                    drug.setTradeNamePinyinCode(pinYin);
                    // 2-西药，药品类型
                    drug.setDrugType("2");
                    // 国家医保编码
                    drug.setMedicalInsuranceCode(medicalInsuranceCode);
                    // 医保名称
                    drug.setMedicalInsuranceName(drugName);
                    // 1-西药/成药
                    drug.setDrugClassification("1");
                    drug.setFeeCategory("1");
                    // 规格信息
                    drug.setSpecifications(specifications);
                    // 药品性质
                    drug.setDrugProperties("0");
                    // 生产厂家
                    drug.setManufacturer(manufacturer);
                    // 第三方编码
                    drug.setThirdCode(thirdCode);
                    // 默认剂量
                    drug.setDefaultUsage(defaultUsage);
                    // 剂量单位
                    drug.setDefaultUsageUnit(unitsMap.get(doseUnit));
                    drug.setDefaultSingleDoseUnit(unitsMap.get(doseUnit));
                    drug.setPackSmallUnits(unitsMap.get(packSmallUnitsLabel));
                    drug.setPackSmallUnitsLabel(packSmallUnitsLabel);
                    drug.setPackLargeUnits(unitsMap.get(packLargeUnits));
                    drug.setPackLargeUnitsLabel(packLargeUnits);
                    // 包装规格系数
                    drug.setPackSpecification(packSpecification);
                    //零售价
                    drug.setRetailPrice(new BigDecimal(numericCellValue + ""));
                    // 0 正常
                    drug.setStatus("0");
                    //  0 未删除
                    drug.setDelFlag("0");
                    // 租户id
                    drug.setTenantId(1);
                    //批准文号
                    drug.setApprovalNumber(approvalNumber);
                    // Keeps the marker so the updated rows remain selectable by a later run.
                    drug.setRemark("处方流转新增药品");
                    insertDrugList.add(drug);
                    // Updates every tenant-1 dual row with this insurance code as each row is
                    // read, including rows without the marker; there is no batch step afterwards.
                    sysDrugDualMapper.update(BeanUtil.copy(drug, SysDrugDualEntity.class), Wrappers.<SysDrugDualEntity>lambdaUpdate()
                            .eq(SysDrugDualEntity::getMedicalInsuranceCode, drug.getMedicalInsuranceCode())
                            .eq(SysDrugDualEntity::getTenantId, 1)
                    );
                }
            }
        }
        System.out.println("完成");
    }

    @Override
    public void importDrugImg(MultipartFile file, Integer tenantId) throws IOException {
        // 1、读入Excel文件，用文件输入流
        InputStream inputStream = file.getInputStream();
        // 2、创建Excel工作簿，WorkBook
        XSSFWorkbook workbook = new XSSFWorkbook(inputStream);
        // 3、得到Excel表中的第一个Sheet，Sheet
        // 这里本场景只做第一个Sheet的操作即可，先不考虑其他sheet
        XSSFSheet sheet = workbook.getSheetAt(0);
        // Maps row keys to third codes; a later row with the same key replaces the earlier one.
        Map<String, String> importList = new HashMap<>();
        // 4、循环遍历Sheet，Row
        for (Sheet rows : workbook) {
            // Rows 0 and 1 are skipped on every pass.
            Integer count = 0;
            // The inner loop reads the first sheet whatever sheet the outer loop is on, so each
            // extra sheet puts the same keys again.
            for (Row row : sheet) {
                if (count < 2) {
                    count++;
                    continue;
                }
                // 行号与第三方编码对应
                String thirdCode = row.getCell(5).getStringCellValue();
                // The key is the row index minus one, so the first row read, index 2, becomes "1";
                // column 5 must be a text cell.
                String s = row.getCell(2).getRowIndex() - 1 + "";
                importList.put(s, thirdCode);

            }
        }
        // The image directory is listed directly from the configured path.
        File imgFile = new File(drugImgDir);
        boolean flag = true;
        int count = 0;
        int emptyCount = 0;
        // listFiles returns null when the path is not a readable directory, and the loop then
        // throws NullPointerException.
        for (File listFile : imgFile.listFiles()) {
            String name = listFile.getName();
            // The key is the file name up to its first dot, so "12.png" and "12.v2.png" both look
            // up key "12".
            String s = name.split("\\.")[0];
            String thirdCode = importList.get(s);
            if (!"".equals(thirdCode)) {
                count++;
            }
            // importList.get(s) returns null for a file name with no matching row, which this
            // comparison treats as no match.
            if ("997180".equals(thirdCode)) {
                flag = false;
            }
        }

        int i = 0;
    }


    private MultipartFile getMulFileByPath(String filePath) {
        // Files larger than 16 bytes are kept in a temporary file; a null repository means the
        // default temp directory.
        FileItemFactory factory = new DiskFileItemFactory(16, null);
        String textFieldName = "textField";
        //处理下fileName
        int num = filePath.lastIndexOf(".");
        // Takes the extension from the last dot; a path without a dot makes substring(-1) throw
        // StringIndexOutOfBoundsException.
        String extFile = filePath.substring(num);
        File newfile = new File(filePath);
        String name = newfile.getName();
        // The item name is the base name up to its first dot plus that extension, e.g. "a.b.jpg"
        // becomes "a.jpg".
        String s = name.split("\\.")[0];
        // The content type is always "image/png", whatever the extension.
        FileItem item = factory.createItem(textFieldName, "image/png", true, s + extFile);
        int bytesRead = 0;
        byte[] buffer = new byte[8192];
        try {
            FileInputStream fis = new FileInputStream(newfile);
            OutputStream os = item.getOutputStream();
            // Copies the file in 8192-byte chunks until read returns -1 at end of file.
            while ((bytesRead = fis.read(buffer, 0, 8192))
                    != -1) {
                os.write(buffer, 0, bytesRead);
            }
            os.close();
            fis.close();
        } catch (IOException e) {
            // A read failure is only printed, and the item is still wrapped and returned with
            // whatever was copied.
            e.printStackTrace();
        }
        // Wraps the disk item as a Spring MultipartFile.
        MultipartFile mfile = new CommonsMultipartFile(item);
        return mfile;
    }


    /**
     * 药品入库
     *
     * @param dto
     */
    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void drugInventory(SysDrugInDto dto) {
        //检查是否药库正在进行盘点，如果是则不允许进行药品采购入库
        List<SysDrugInventoryCheckEntity> checkList = sysDrugInventoryCheckMapper.selectList(Wrappers.lambdaQuery(SysDrugInventoryCheckEntity.class).eq(dto.getTenantId() != null, SysDrugInventoryCheckEntity::getTenantId, dto.getTenantId()).eq(SysDrugInventoryCheckEntity::getAuditStatus, DictEnums.CHECK_ING.getCode()));
        // Any inventory check of this tenant still in progress blocks stock-in.
        if(!checkList.isEmpty()){ExceptionUtils.createException(logger,true,"500","当前药库正在盘点中，不能执行药品入库操作！");}
        //获取要入库的药品
        List<SysDrugEntity> drugList = baseMapper.selectList(Wrappers.<SysDrugEntity>lambdaQuery(SysDrugEntity.class).like(SysDrugEntity::getDrugsName, dto.getDrugName()).eq(dto.getTenantId() != null, SysDrugEntity::getTenantId, dto.getTenantId()));
        //分批入库，每批100条
        List<List<SysDrugEntity>> drugLists = IntStream.range(0, (drugList.size() + 100 - 1) / 100)  //指定拆分的批次数量
                .mapToObj(i -> drugList.subList(i * 100, Math.min((i + 1) * 100, drugList.size())))
                .collect(Collectors.toList());
        // Batch count is (size + 99) / 100, so 250 drugs give three batches of 100, 100 and 50,
        // each becoming its own stock-in record; no matching drug gives zero batches and nothing
        // is written.
        for (List<SysDrugEntity> list : drugLists) {
            drugInOperator(list, dto);
        }
    }

    /**
     * 处理药品入库操作与信息生成操作
     *
     * @param list
     * @param dto
     */
    private void drugInOperator(List<SysDrugEntity> list, SysDrugInDto dto) {
        // Lines are collected first and inserted only after the header exists, so they can
        // reference its id.
        List<SysDrugInventoryInPrescriptionEntity> drugInventoryInPrescriptionList = new ArrayList<>();
        // One six-character batch number is shared by every line of this batch.
        String batchNumber = UUIDUtils.getRandom(6, false);
        //获取当前日期
        LocalDate currentDate = LocalDate.now();
        //计算3年后的年份，加上3年的日期
        LocalDate effectiveTimeDate = currentDate.plusYears(3);
        //转换为 Date 类型
        Date effectiveTime = Date.from(effectiveTimeDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
        // Running totals start at zero and grow by each line's amount.
        BigDecimal retailAmount = new BigDecimal(0);
        BigDecimal purchaseAmount = new BigDecimal(0);
        for (SysDrugEntity drug : list) {
            // Each drug becomes one line with the same quantity, dto.getInNum(). Purchase price
            // equals retail price, so with price 12.50 and quantity 4 both amounts are 50.00, and
            // a drug with a null retail price throws NullPointerException.
            SysDrugInventoryInPrescriptionEntity drugInPrescEntity = new SysDrugInventoryInPrescriptionEntity();
            //医保信息
            drugInPrescEntity.setMedicalInsuranceCode(drug.getMedicalInsuranceCode());
            drugInPrescEntity.setMedicalInsuranceName(drug.getMedicalInsuranceName());
            //医保类别
            drugInPrescEntity.setLevel(drug.getLevel());
            //药品id
            drugInPrescEntity.setDrugId(drug.getId());
            //药品名称
            drugInPrescEntity.setDrugName(drug.getDrugsName());
            //药品规格
            drugInPrescEntity.setSpecifications(drug.getSpecifications());
            //药品数量
            drugInPrescEntity.setDrugNum(dto.getInNum());
            //药品单位
            drugInPrescEntity.setUnit(drug.getDefaultUsageUnit());
            //零售售价
            drugInPrescEntity.setRetailPrice(drug.getRetailPrice());
            //采购售价
            drugInPrescEntity.setPurchasePrice(drug.getRetailPrice());
            //零售金额总计
            BigDecimal retailOneAmount = drug.getRetailPrice().multiply(BigDecimal.valueOf(dto.getInNum()));
            //采购金额总计
            BigDecimal purchaseOneAmount = drug.getRetailPrice().multiply(BigDecimal.valueOf(dto.getInNum()));
            // Line amounts are written here and also added to the batch totals.
            drugInPrescEntity.setRetailAmount(retailOneAmount);
            drugInPrescEntity.setPurchaseAmount(purchaseOneAmount);

            //零售总金额
            retailAmount = retailAmount.add(retailOneAmount);
            //采购总金额
            purchaseAmount = purchaseAmount.add(purchaseOneAmount);
            //药品类别
            drugInPrescEntity.setDrugsType(drug.getDrugsType());
            //药品性质
            drugInPrescEntity.setDrugProperties(drug.getDrugProperties());
            //租户编号
            drugInPrescEntity.setTenantId(drug.getTenantId());
            //批次号
            drugInPrescEntity.setBatchNumber(batchNumber);
            //有效期
            drugInPrescEntity.setEffectiveTime(effectiveTime);
            // The expiry is three years after today at local midnight, the same for every line.
            drugInventoryInPrescriptionList.add(drugInPrescEntity);
        }
        // The header gets its own random id, which the lines and the together record then
        // reference.
        SysDrugInventoryInEntity drugIn = new SysDrugInventoryInEntity();
        //id
        drugIn.setId(UUIDUtils.getRandom(5, true));
        //入库用途
        drugIn.setWarehousingUse(dto.getWarehousingUse());
        //入库时间
        // 当前日期
        LocalDate today = LocalDate.now();
        // Stock-in time is today's local midnight, while the creation time below keeps the current
        // clock time.
        Date warehousingTime = Date.from(today.atStartOfDay(ZoneId.systemDefault()).toInstant());
        drugIn.setWarehousingTime(warehousingTime);
        //入库方式
        drugIn.setWarehousingMethod(dto.getWarehousingMethod());
        //入库仓库 0-西药库 1-中药库
        if (SysDrugTypeEnum.TRADITIONAL_CHINESE_MEDICINE.getValue().equals(dto.getDrugType())) {
            // Warehouse "1" for the traditional-medicine drug type and "0" for any other type,
            // decided by the dto's type rather than by each drug.
            drugIn.setWarehousingWarehouse("1");

        } else {
            drugIn.setWarehousingWarehouse("0");
        }
        //供应商id
        drugIn.setSupplierId(dto.getSupplierId());
        //供应商名称
        drugIn.setSupplierName(dto.getSupplierName());
        //审核状态
        drugIn.setAuditStatus("1");
        //租户编号
        drugIn.setTenantId(dto.getTenantId());
        //创建时间
        LocalDateTime now = LocalDateTime.now(); // 当前时间
        // Current time in the system default zone.
        Date createTime = Date.from(now.atZone(ZoneId.systemDefault()).toInstant()); // 使用 ZoneId.systemDefault() 获取系统默认时区
        drugIn.setCreateTime(createTime);
        //零售总金额
        drugIn.setRetailAmount(retailAmount);
        //采购总金额
        drugIn.setPurchaseAmount(purchaseAmount);
        //创建人id
        drugIn.setCreateId(dto.getUserId());
        // The header is inserted first so that its id exists before the lines point at it.
        sysDrugInventoryInMapper.insert(drugIn);
        //插入入库处方表
        for (SysDrugInventoryInPrescriptionEntity entity : drugInventoryInPrescriptionList) {
            // Each line gets its own id and the header id and is inserted one at a time.
            entity.setId(UUIDUtils.getRandom(5, true));
            entity.setDrugInventoryInId(drugIn.getId());
            sysDrugInventoryInPrescriptionMapper.insert(entity);
        }
        //创建入库勾稽表
        SysDrugTogetherEntity drugTogether = new SysDrugTogetherEntity();
        // The together record repeats the batch totals under the header id.
        drugTogether.setId(UUIDUtils.getRandom(5, true));
        drugTogether.setDrugInventoryInId(drugIn.getId());
        drugTogether.setRetailAmount(retailAmount);
        drugTogether.setPurchaseAmount(purchaseAmount);
        drugTogether.setTenantId(dto.getTenantId());
        // Last write of the batch.
        sysDrugTogetherMapper.insert(drugTogether);
    }

    /**
     * 获取全部药品并分页
     *
     * @param page  分页条件
     * @param dto   查询条件
     * @return
     */
    @Override
    public IPage<SysDrugEntity> pageList(Page page,SysDrugDto dto) {
        // Delegates to the mapper's page query.
        IPage<SysDrugEntity> drugIPage = baseMapper.queryDrugPage(page,dto);
        return drugIPage;
    }
    /**
     * 获取药品并分页
     * 获取须双计量列表
     *
     * @param page
     * @param dto
     * @return
     */
    @Override
    public IPage<SysDrugDualEntity> pageListByDual(Page page, SysDrugDto dto) {
        // Page query for the dual list, issued through the main drug mapper.
        IPage<SysDrugDualEntity> drugIPage = baseMapper.queryDrugPageByDual(page,dto);
        return drugIPage;
    }

    @Override
    public List<SysDrugEntity> queryDrugByDual(SysDrugDto dto) {
        // Delegates to the mapper's dual query.
        List<SysDrugEntity> list = baseMapper.queryDrugByDual(dto);
        return list;
    }

    @Override
    public List<SysDrugEntity> queryDrugByDevice(SysDrugDto dto) {
        // The same device query that importDeviceDrug uses to drop existing drugs.
        List<SysDrugEntity> list = baseMapper.queryDrugByDevice(dto);
        return list;
    }

    /**
     * 获取全部药品
     *
     * @param page 分页条件
     * @param dto  查询条件
     * @return
     */
    @Override
    public IPage<SysDrugEntity> queryDrugPageContainLZ(Page page, SysDrugDto dto) {
        // Delegates to the mapper page query with the given conditions.
        IPage<SysDrugEntity> drugIPage = baseMapper.queryDrugPageContainLZ(page, dto);
        return drugIPage;
    }
    /**
     * 系统药品导出查询
     */

    @Override
    public List<SysDrugEntity> queryDrugByExport(SysDrugDto dto) {
        // Delegates to the export query.
        return  baseMapper.queryDrugByExport(dto);

    }
    @Override
    public IPage<PurchaseOrderEntity> pageListByPurchase(Page page, SysDrugDto dto) {
        // Only the tenant id of the dto reaches the purchase page query.
        Integer tenantId = dto.getTenantId();
        IPage<PurchaseOrderEntity> iPage = baseMapper.pageListByPurchase(page, tenantId);
        return iPage;
    }

    /**
     * 新增编辑药品
     *
     * @param entity
     */
    @Override
    public void saveUpdates(SysDrugEntity entity) {
        // Loads the tenant's drugs with the same internal code, by column name, for the duplicate
        // checks below.
        Map<String, Object> map = new HashMap<>();
        map.put("internal_code", entity.getInternalCode());
        map.put("tenant_id", entity.getTenantId());
        List<SysDrugEntity> sysDrugList = baseMapper.selectByMap(map);

        // Unpacking value "0" requires both the split specification and the split unit.
        if ("0".equals(entity.getUnpacking())) {
            if (null == entity.getTrdnSpecification()) {
                throw new BusinessException("拆零规格不能为空");
            }
            if (null == entity.getTrdnUnit()) {
                throw new BusinessException("拆零单位不能为空");
            }
        }


        // The relation is built before the id is known; for a new drug its hospital item id is
        // replaced once the id is generated.
        SysItemHospInsurRela sysItemHospInsurRela = new SysItemHospInsurRela();
        sysItemHospInsurRela.setItemIdHosp(entity.getId());
        sysItemHospInsurRela.setItemNameHosp(entity.getDrugsName());
        sysItemHospInsurRela.setInsurItemCode(entity.getMedicalInsuranceCode());
        sysItemHospInsurRela.setInsurItemName(entity.getMedicalInsuranceName());
        //药品目录类型
        sysItemHospInsurRela.setItemType("1");
        // A blank id means insert, anything else means update.
        if (StrUtil.isEmpty(entity.getId())) {
            // A new drug is rejected when any drug of the tenant already has the same internal
            // code.
            if (!sysDrugList.isEmpty()) {
                throw new BusinessException("院内编码重复！{internalCode}");
            }
            //新增
            if (StrUtil.isEmpty(entity.getDrugsType())) {
                throw new BusinessException("药品类型不能为空！{drugsType}");
            }
            if (StrUtil.isEmpty(entity.getDrugsName())) {
                throw new BusinessException("药品名称不能为空！{drugsName}");
            }

            if (StrUtil.isEmpty(entity.getFeeCategory())) {
                throw new BusinessException("收费类别不能为空！{feeCategory}");
            }

            if (StrUtil.isEmpty(entity.getSpecifications())) {
                throw new BusinessException("规格不能为空！{specifications}");
            }
            if (StrUtil.isEmpty(entity.getDosageForm())) {
                throw new BusinessException("剂型不能为空！{dosageForm}");
            }
            if (StrUtil.isEmpty(entity.getDrugProperties())) {
                throw new BusinessException("药品性质不能为空！{drugProperties}");
            }
            // The generated id goes to the entity and the relation, so both rows share it.
            String guiID = UUIDUtils.getRandom(5, true);
            entity.setId(guiID);
            sysItemHospInsurRela.setItemIdHosp(guiID);
            baseMapper.insert(entity);
            //保存药品与医保对照对象 - 关系表
            sysItemHospInsurRelaService.saveInsurRelaOrUpdate(sysItemHospInsurRela);
            // The medical cloud sync runs on the common pool and is not joined; a failure there is
            // wrapped in a RuntimeException inside the future and never reaches this caller.
            CompletableFuture<Void> future3 = CompletableFuture.runAsync(() -> {
                try {
                    //同步医药云
                    drugAsyncMedicalcloud(entity);
                } catch (IOException | ExecutionException | InterruptedException e) {
                    throw new RuntimeException(e);
                }
            });
        } else {
            // An edit is rejected only when the first row with that internal code belongs to
            // another drug.
            if (!sysDrugList.isEmpty() && !entity.getId().equals(sysDrugList.get(0).getId())) {
                throw new BusinessException("院内编码重复！{internalCode}");
            }
            //修改
            baseMapper.update(entity,
                    Wrappers.<SysDrugEntity>lambdaQuery()
                            .eq(SysDrugEntity::getId, entity.getId())
                            .eq(SysDrugEntity::getTenantId, entity.getTenantId()));
            //保存药品与医保对照对象 - 关系表
            sysItemHospInsurRelaService.saveInsurRelaOrUpdate(sysItemHospInsurRela);
            CompletableFuture<Void> future4 = CompletableFuture.runAsync(() -> {
                try {
                    //同步医药云
                    drugAsyncMedicalcloud(entity);
                } catch (IOException | ExecutionException | InterruptedException e) {
                    throw new RuntimeException(e);
                }
            });

        }
        // Runs for both inserts and edits on this thread, while the cloud sync may at the same
        // moment be replacing the entity's dosage form with its label.
        uploadDrugContrast(entity);
    }

    /**
     * 新增编辑双计量药品
     *
     * @param entity
     */
    @Override
    public void saveUpdatesDual(SysDrugDualEntity entity) {
        // Duplicate check source for the dual table.
        Map<String, Object> map = new HashMap<>();
        map.put("internal_code", entity.getInternalCode());
        map.put("tenant_id", entity.getTenantId());
        List<SysDrugDualEntity> sysDrugList = sysDrugDualMapper.selectByMap(map);


        // Same rules as saveUpdates, but against the dual table and without the unpacking checks
        // or the relation service.
        if (StrUtil.isEmpty(entity.getId())) {
            //新增
            if (!sysDrugList.isEmpty()) {
                throw new BusinessException("院内编码重复！{internalCode}");
            }
            if (StrUtil.isEmpty(entity.getDrugsType())) {
                throw new BusinessException("药品类型不能为空！{drugsType}");
            }

            if (StrUtil.isEmpty(entity.getDrugsName())) {
                throw new BusinessException("药品名称不能为空！{drugsName}");
            }

            if (StrUtil.isEmpty(entity.getFeeCategory())) {
                throw new BusinessException("收费类别不能为空！{feeCategory}");
            }

            if (StrUtil.isEmpty(entity.getSpecifications())) {
                throw new BusinessException("规格不能为空！{specifications}");
            }
            if (StrUtil.isEmpty(entity.getDosageForm())) {
                throw new BusinessException("剂型不能为空！{dosageForm}");
            }
            if (StrUtil.isEmpty(entity.getDrugProperties())) {
                throw new BusinessException("药品性质不能为空！{drugProperties}");
            }
            String guiID = UUIDUtils.getRandom(5, true);
            entity.setId(guiID);
            // The dual row is inserted with the generated id.
            sysDrugDualMapper.insert(entity);
            CompletableFuture<Void> future3 = CompletableFuture.runAsync(() -> {
                try {
                    //同步医药云
                    drugAsyncMedicalcloud(entity);
                } catch (IOException | ExecutionException | InterruptedException e) {
                    throw new RuntimeException(e);
                }
            });
        } else {
            if (!sysDrugList.isEmpty() && !entity.getId().equals(sysDrugList.get(0).getId())) {
                throw new BusinessException("院内编码重复！{internalCode}");
            }
            //修改
            sysDrugDualMapper.update(entity,
                    Wrappers.<SysDrugDualEntity>lambdaQuery()
                            .eq(SysDrugDualEntity::getId, entity.getId())
                            .eq(SysDrugDualEntity::getTenantId, entity.getTenantId()));
            CompletableFuture<Void> future4 = CompletableFuture.runAsync(() -> {
                try {
                    //同步医药云
                    drugAsyncMedicalcloud(entity);
                } catch (IOException | ExecutionException | InterruptedException e) {
                    throw new RuntimeException(e);
                }
            });

        }
        // Uploads the mapping from the dual entity after either path.
        uploadDrugContrast(entity);
    }


    /**
     * 同步医药云
     *
     * @param entity
     * @throws IOException
     * @throws ExecutionException
     * @throws InterruptedException
     */
    private void drugAsyncMedicalcloud(SysDrugEntity entity) throws IOException, ExecutionException, InterruptedException {
        // The drug type picks the dictionary type: "3" uses cn_dosage_form and any other non-empty
        // type we_dosage_form; an empty type leaves it unset.
        SysDoctorVo dutiesDTO = new SysDoctorVo();
        if (StrUtil.isNotEmpty(entity.getDrugsType())) {
            if (!"1".equals(entity.getDrugsType()) && !"2".equals(entity.getDrugsType())) {
                if ("3".equals(entity.getDrugsType())) {
                    dutiesDTO.setType(cnDosageForm);
                } else {
                    dutiesDTO.setType(weDosageForm);
                }
            } else {
                dutiesDTO.setType(weDosageForm);
            }
        }
        // The stored dosage-form value is the search parameter.
        dutiesDTO.setParameters(entity.getDosageForm());
        DictValueVo dutiesOne = sysDictMapper.querySysDictValue(dutiesDTO);
        // When found, the value is replaced by its label on the caller's entity, so the cloud
        // receives the label.
        if (ObjectUtil.isNotNull(dutiesOne)) {
            entity.setDosageForm(dutiesOne.getLabel());
        }
        // The whole entity is posted as JSON to the sync path, and the response text is only
        // logged.
        String url = medicalCloudUrl + "/api/manage/drugItem/synchronization/sys/cloudDrug";
        logger.info("药品同步医药云url：{},入参：{}", url, JSONObject.toJSONString(entity));
        String result = HttpKit.post(url, JSON.toJSONString(entity));
        logger.info("药品同步医药云返回：{}", result);
    }

    /**
     * 同步医药云
     *
     * @param entity
     * @throws IOException
     * @throws ExecutionException
     * @throws InterruptedException
     */
    private void drugAsyncMedicalcloud(SysDrugDualEntity entity) throws IOException, ExecutionException, InterruptedException {
        // Same dictionary choice as the single-drug overload.
        SysDoctorVo dutiesDTO = new SysDoctorVo();
        if (StrUtil.isNotEmpty(entity.getDrugsType())) {
            if (!"1".equals(entity.getDrugsType()) && !"2".equals(entity.getDrugsType())) {
                if ("3".equals(entity.getDrugsType())) {
                    dutiesDTO.setType(cnDosageForm);
                } else {
                    dutiesDTO.setType(weDosageForm);
                }
            } else {
                dutiesDTO.setType(weDosageForm);
            }
        }
        dutiesDTO.setParameters(entity.getDosageForm());
        DictValueVo dutiesOne = sysDictMapper.querySysDictValue(dutiesDTO);
        // The caller's dual entity gets the label in place of the value.
        if (ObjectUtil.isNotNull(dutiesOne)) {
            entity.setDosageForm(dutiesOne.getLabel());
        }
        // Posts the dual entity to the same sync path.
        String url = medicalCloudUrl + "/api/manage/drugItem/synchronization/sys/cloudDrug";
        logger.info("药品同步医药云url：{},入参：{}", url, JSONObject.toJSONString(entity));
        String result = HttpKit.post(url, JSON.toJSONString(entity));
        logger.info("药品同步医药云返回：{}", result);
    }


    /**
     * 上传医保对照
     */
    private void uploadDrugContrast(SysDrugEntity entity) {
        // Logs the entity as JSON before deciding whether to upload.
        log.info("上传医保对照" + JSONObject.toJSONString(entity));
        // 查询实体，判断是否需要上传医保
        SysDrugEntity sysDrugEntity = baseMapper.selectById(entity.getId());
        // Skips the upload when a stored row exists and its insurance code differs from the
        // entity's; Objects.equals treats two nulls as equal, and no stored row means the upload
        // goes ahead.
        if (ObjectUtil.isNotNull(sysDrugEntity)
                && !Objects.equals(sysDrugEntity.getMedicalInsuranceCode(), entity.getMedicalInsuranceCode())) {
            return;
        }
        //药品上传医保参数
        if (StrUtil.isNotEmpty(entity.getMedicalInsuranceCode())
                && StrUtil.isNotEmpty(entity.getMedicalInsuranceName())
        ) {
            // Built only when both the insurance code and the insurance name are present.
            UploadCatalogRequest uploadCatalogRequest = new UploadCatalogRequest();
            //院内对照项目id
            uploadCatalogRequest.setFixmedins_hilist_id(ObjectUtil.isNull(entity.getInternalCode()) ? entity.getId() : String.valueOf(entity.getInternalCode()));
            //院内对照项目名称
            uploadCatalogRequest.setFixmedins_hilist_name(entity.getDrugsName());
            //目录类别
            switch (entity.getDrugsType()) {
                // A string switch on a null drug type throws NullPointerException; "3" maps to
                // list type "102", and every other type to "101".
                case "3":
                    uploadCatalogRequest.setList_type("102");  //中药
                    break;
                case "1":
                case "2":
                    uploadCatalogRequest.setList_type("101");  //西药和中成药
                    break;
                default:
                    uploadCatalogRequest.setList_type("101");
            }
            //医保目录编码
            uploadCatalogRequest.setMed_list_codg(entity.getMedicalInsuranceCode());
            // 获取当前时间，获取当前时间的下一年
            LocalDateTime currentTime = LocalDateTime.now();
            // The validity window ends exactly one year after the current time, at the same time
            // of day.
            LocalDateTime nextYear = currentTime.plusYears(1);
            // 转换为指定格式
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // 开始时间
            uploadCatalogRequest.setBegndate(currentTime.format(formatter));
            // 结束时间
            uploadCatalogRequest.setEnddate(nextYear.format(formatter));
            //租户id
            uploadCatalogRequest.setTenantId(entity.getTenantId());
            // Operator fields come from the entity; a null user id becomes the text "null".
            uploadCatalogRequest.setSign_no(entity.getSignNo());
            //操作人员
            uploadCatalogRequest.setOpter(String.valueOf(entity.getUserId()));
            //操作人员姓名
            uploadCatalogRequest.setOpter_name(entity.getUserName());
            //操作人员类型
            uploadCatalogRequest.setOpter_type("1");

            List<UploadCatalogRequest> list = new ArrayList<>(1);
            list.add(uploadCatalogRequest);
            List<String> ids = new ArrayList<>(1);
            ids.add(entity.getId());
            //上传医保
            ResponseData responseData = hsServiceFeign.uploadCatalogList(list);
            log.info("药品自动上传医保:" + JSONObject.toJSONString(responseData));
            //药品修改为已上传状态
            if (responseData.isSuccess()) {
                sysHsInfoMapper.updateUploadStatus(entity.getTenantId(), ids, HsDrugUploadStatusEnum.SUCC.getValue());
            } else if (!responseData.getMsg().contains("请勿插入重复的主键")) {
                // 重复上传时不更新状态
                sysHsInfoMapper.updateUploadStatus(entity.getTenantId(), ids, HsDrugUploadStatusEnum.FAIL.getValue());
            }
        }
    }

    /**
     * 上传医保对照 双计量
     */
    private void uploadDrugContrast(SysDrugDualEntity entity) {
        // Dual-table counterpart of the upload above, with the same rules.
        log.info("上传医保对照" + JSONObject.toJSONString(entity));
        // 查询实体，判断是否需要上传医保
        SysDrugDualEntity sysDrugEntity = sysDrugDualMapper.selectById(entity.getId());
        // The skip test reads the stored dual row.
        if (ObjectUtil.isNotNull(sysDrugEntity)
                && !Objects.equals(sysDrugEntity.getMedicalInsuranceCode(), entity.getMedicalInsuranceCode())) {
            return;
        }
        //药品上传医保参数
        if (StrUtil.isNotEmpty(entity.getMedicalInsuranceCode())
                && StrUtil.isNotEmpty(entity.getMedicalInsuranceName())
        ) {
            UploadCatalogRequest uploadCatalogRequest = new UploadCatalogRequest();
            //院内对照项目id
            uploadCatalogRequest.setFixmedins_hilist_id(ObjectUtil.isNull(entity.getInternalCode()) ? entity.getId() : String.valueOf(entity.getInternalCode()));
            //院内对照项目名称
            uploadCatalogRequest.setFixmedins_hilist_name(entity.getDrugsName());
            //目录类别
            switch (entity.getDrugsType()) {
                // "3" gives list type "102", and any other value "101".
                case "3":
                    uploadCatalogRequest.setList_type("102");  //中药
                    break;
                case "1":
                case "2":
                    uploadCatalogRequest.setList_type("101");  //西药和中成药
                    break;
                default:
                    uploadCatalogRequest.setList_type("101");
            }
            //医保目录编码
            uploadCatalogRequest.setMed_list_codg(entity.getMedicalInsuranceCode());
            // 获取当前时间，获取当前时间的下一年
            LocalDateTime currentTime = LocalDateTime.now();
            LocalDateTime nextYear = currentTime.plusYears(1);
            // 转换为指定格式
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // 开始时间
            uploadCatalogRequest.setBegndate(currentTime.format(formatter));
            // 结束时间
            uploadCatalogRequest.setEnddate(nextYear.format(formatter));
            //租户id
            uploadCatalogRequest.setTenantId(entity.getTenantId());
            uploadCatalogRequest.setSign_no(entity.getSignNo());
            //操作人员
            uploadCatalogRequest.setOpter(String.valueOf(entity.getUserId()));
            //操作人员姓名
            uploadCatalogRequest.setOpter_name(entity.getUserName());
            //操作人员类型
            uploadCatalogRequest.setOpter_type("1");

            List<UploadCatalogRequest> list = new ArrayList<>(1);
            list.add(uploadCatalogRequest);
            List<String> ids = new ArrayList<>(1);
            ids.add(entity.getId());
            //上传医保
            ResponseData responseData = hsServiceFeign.uploadCatalogList(list);
            log.info("药品自动上传医保:" + JSONObject.toJSONString(responseData));
            //药品修改为已上传状态
            if (responseData.isSuccess()) {
                // Status updates go to the same table and use the same status values as for single
                // drugs.
                sysHsInfoMapper.updateUploadStatus(entity.getTenantId(), ids, HsDrugUploadStatusEnum.SUCC.getValue());
            } else if (!responseData.getMsg().contains("请勿插入重复的主键")) {
                // 重复上传时不更新状态
                sysHsInfoMapper.updateUploadStatus(entity.getTenantId(), ids, HsDrugUploadStatusEnum.FAIL.getValue());
            }
        }
    }

    /**
     * 批量删除药品
     *
     * @param ids
     * @return
     */
    @Override
    public Boolean removeSysDrug(String[] ids) {
        // A null or empty id array is rejected before anything is deleted.
        if (ObjectUtils.isEmpty(ids))
            throw new BusinessException("药品批量删除id不能为空！");
        // Removal runs first, then the relation expiry, then the asynchronous cloud delete.
        Boolean removed = baseMapper.removeSysDrug(ids);
        // 删除药品与医保编码关系
        sysItemHospInsurRelaService.drugDeleteExpired(ids);
        //同步医药云
        CompletableFuture<Void> future5 = CompletableFuture.runAsync(() -> {
            try {
                drugDelAsyncMedicalcloud(ids);
            } catch (IOException | ExecutionException | InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        return removed;
    }

    /**
     * 批量同步删除药品
     */
    private void drugDelAsyncMedicalcloud(String[] ids) throws IOException, ExecutionException, InterruptedException {
        // Re-reads each id after removal and posts only ids for which selectById still returns a
        // row.
        SysDrugEntity entity;
        for (String id : ids) {
            entity = baseMapper.selectById(id);
            if (ObjectUtil.isNotNull(entity)) {
                // Each drug is posted as JSON to the delete path, one request per id.
                String url = medicalCloudUrl + "/api/manage/drugItem/del/sys/cloudDrug";
                logger.info("药品删除同步医药云url：{},入参：{}", url, JSONObject.toJSONString(entity));
                String result = HttpKit.post(url, JSON.toJSONString(entity));
                logger.info("药品删除同步医药云返回：{}", result);
            }
        }
    }

    /**
     * 药品详情
     *
     * @param entity
     * @return
     */
    @Override
    public SysDrugEntity details(SysDrugEntity entity) {
        // A blank id is rejected before the lookup.
        if (StrUtil.isEmpty(entity.getId())) {
            throw new BusinessException("药品主键不能为空！{id}");
        }
        // Looks the drug up by the key of the passed entity.
        return baseMapper.selectById(entity);
    }

    /**
     * 药品禁用
     * @param entity
     * @return
     */
    @Override
    public Boolean drugStatus(SysDrugEntity entity) {
        // Both id and status must be present.
        String id = entity.getId();
        if (StrUtil.isEmpty(id)) {
            throw new BusinessException("当前药品id,不能为空！" + id);
        }
        String status = entity.getStatus();
        if (StrUtil.isEmpty(status)) {
            throw new BusinessException("当前药品状态,不能为空！" + status);
        }
        // Updates by id with whatever the entity carries, not only the status.
        baseMapper.updateById(entity);
        return true;
    }

    /**
     * 双计量药品禁用
     *
     * @param entity
     * @return
     */
    @Override
    public Boolean drugStatus(SysDrugDualEntity entity) {
        // Dual-table variant with the same checks.
        String id = entity.getId();
        if (StrUtil.isEmpty(id)) {
            throw new BusinessException("当前药品id,不能为空！" + id);
        }
        String status = entity.getStatus();
        if (StrUtil.isEmpty(status)) {
            throw new BusinessException("当前药品状态,不能为空！" + status);
        }
        // Updates the dual row by id.
        sysDrugDualMapper.updateById(entity);
        return true;
    }

    /**
     * 分类编辑，同时编辑药品归属项目
     *
     * @param sysDrugEntity
     * @param collect
     */
    @Override
    public void updateByClassification(SysDrugEntity sysDrugEntity, List<String> collect) {
        // Passes the classification entity and the id list to the mapper in one call.
        baseMapper.updateByClassification(sysDrugEntity, collect);
    }

}
