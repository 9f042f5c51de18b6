/*
 * Imports drug stock-in data for one tenant, pages and filters stock-in headers, deletes headers
 * together with their line items, and matches a second spreadsheet layout against the drug
 * catalogue. The first import refuses to run while a stocktake is in progress. It turns each
 * spreadsheet row whose internal code matches a tenant drug into a line item and totals purchase
 * and retail amounts. It then inserts a header, the lines linked to it and a summary record inside
 * one transaction. The inherited base mapper serves the header table, and the injected mappers
 * serve drugs, stocktakes, lines, summary records and dictionary values.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryInDto;
import com.eltavel.sys.api.enums.DictEnums;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugTogetherEntity;
import com.eltavel.sys.api.model.excel.SysDrugInventoryImportExcel;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.drug.SysDrugVo;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryCheckMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryInMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryInPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugTogetherMapper;
import com.eltavel.sys.web.service.SysDrugInventoryInService;

import java.io.InputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class SysDrugInventoryInServiceImpl extends ServiceImpl<SysDrugInventoryInMapper, SysDrugInventoryInEntity> implements SysDrugInventoryInService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugInventoryInServiceImpl.class);
    @Resource
    private SysDrugMapper sysDrugMapper;
    @Resource
    private SysDrugInventoryCheckMapper sysDrugInventoryCheckMapper;
    @Resource
    private SysDrugTogetherMapper sysDrugTogetherMapper;
    @Resource
    private SysDrugInventoryInPrescriptionMapper sysDrugInventoryInPrescriptionMapper;
    @Resource
    private SysDictValueMapper sysDictValueMapper;
    /**
     * Error logger passed to ExceptionUtils by importDrugInventoryExcel, while
     * sysDrugInventoryInImport passes log.
     */
    private Logger logger = LoggerFactory.getLogger(SysTreatmentItemServiceImpl.class);

    /**
     * Reads the first sheet of an .xlsx upload by fixed column positions and writes one header
     * record, one line per matched row, and one summary record carrying the same totals.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void importDrugInventoryExcel(MultipartFile file, Integer tenantId, Integer userId, String userName) {
        // Every exception raised inside the block lands in the catch below, where only its message
        // is passed to ExceptionUtils. This covers bad cell types, number parsing and duplicate
        // map keys.
        try {
            //进行盘库校验
            List<SysDrugInventoryCheckEntity> checkList = sysDrugInventoryCheckMapper.selectList(Wrappers.lambdaQuery(SysDrugInventoryCheckEntity.class).eq(SysDrugInventoryCheckEntity::getTenantId, tenantId).eq(SysDrugInventoryCheckEntity::getAuditStatus, DictEnums.CHECK_ING.getCode()));
            // Stock may not be imported while any stocktake of this tenant has the in-progress audit status.
            if(!checkList.isEmpty()){
                ExceptionUtils.createException(logger, true, "500", "当前药库正在盘点中，不能执行药品入库导入操作！");
            }

            InputStream inputStream = file.getInputStream();
            XSSFWorkbook workbook = new XSSFWorkbook(inputStream);
            XSSFSheet sheet = workbook.getSheetAt(0);
            List<SysDrugEntity> drugList = sysDrugMapper.selectList(Wrappers.lambdaQuery(SysDrugEntity.class).eq(SysDrugEntity::getTenantId, tenantId));
            // Collectors.toMap throws IllegalStateException if two tenant drugs share an internal
            // code, so such data ends the import in the catch block.
            Map<Integer,SysDrugEntity> drugMap = drugList.stream().collect(Collectors.toMap(SysDrugEntity::getInternalCode, Function.identity()));
            BigDecimal purchaseAmount = new BigDecimal(0);
            BigDecimal retailAmount = new BigDecimal(0);
            List<SysDictValueEntity> dictValueList = sysDictValueMapper.selectList(Wrappers.lambdaQuery(SysDictValueEntity.class).eq(SysDictValueEntity::getType, "we_pack_units"));
            // The dictionary is filtered by type only, not by tenant, and maps a unit label to its
            // stored value. Duplicate labels make toMap throw, just as duplicate drug codes do.
            Map<String, String> dictValueMap = dictValueList.stream().collect(Collectors.toMap(SysDictValueEntity::getLabel, SysDictValueEntity::getValue));
            List<SysDrugInventoryInPrescriptionEntity> drugInventoryInPrescriptionList = new ArrayList<>();

            String drugType = "";
            // Only the first row increments this counter, so exactly one header row is skipped.
            int readCount = 0;
            for(Row row : sheet){
                //跳过表头行
                if(readCount <= 0){
                    readCount++;
                    continue;
                }
                // Column 2 must be a text cell holding an integer string, such as "1024". A
                // numeric cell or non-numeric text throws, and rows whose code is not in the
                // tenant's catalogue are skipped without a line item.
                SysDrugEntity drugEntity = drugMap.get(Integer.valueOf(row.getCell(2).getStringCellValue()));
                if(drugEntity == null){
                    continue;
                }
                // This is overwritten on every matched row, so column 25 of the last matched row
                // alone decides the header's warehouse.
                drugType = row.getCell(25).getStringCellValue();
                SysDrugInventoryInPrescriptionEntity drugInPrescEntity = new SysDrugInventoryInPrescriptionEntity();
                drugInPrescEntity.setMedicalInsuranceCode(drugEntity.getMedicalInsuranceCode());
                drugInPrescEntity.setMedicalInsuranceName(drugEntity.getMedicalInsuranceName());
                drugInPrescEntity.setLevel(drugEntity.getLevel());
                drugInPrescEntity.setDrugId(drugEntity.getId());
                drugInPrescEntity.setDrugName(row.getCell(3).getStringCellValue());
                drugInPrescEntity.setSpecifications(row.getCell(6).getStringCellValue());
                BigDecimal retailPrice = BigDecimal.valueOf(row.getCell(7).getNumericCellValue());
                drugInPrescEntity.setRetailPrice(retailPrice);
                BigDecimal purchasePrice = BigDecimal.valueOf(row.getCell(16).getNumericCellValue());
                drugInPrescEntity.setPurchasePrice(purchasePrice);
                // The cast truncates toward zero, so a quantity cell of 3.7 becomes 3, and that
                // truncated number feeds both totals.
                Integer stockNum = (int)row.getCell(8).getNumericCellValue();
                drugInPrescEntity.setDrugNum(stockNum);
                // A label with no dictionary entry leaves the unit null instead of failing.
                String unit = dictValueMap.getOrDefault(row.getCell(9).getStringCellValue(), null);
                drugInPrescEntity.setUnit(unit);
                // For example, purchase price 2.5 and quantity 4 add 10.0 to the purchase total,
                // and retail price 3 with the same quantity adds 12 to the retail total.
                BigDecimal purchaseOneAmount = purchasePrice.multiply(BigDecimal.valueOf(stockNum));
                purchaseAmount = purchaseAmount.add(purchaseOneAmount);
                BigDecimal retailOneAmount = retailPrice.multiply(BigDecimal.valueOf(stockNum));
                retailAmount = retailAmount.add(retailOneAmount);
                drugInPrescEntity.setEffectiveTime(row.getCell(14).getDateCellValue());
                drugInPrescEntity.setManufacturer(row.getCell(19).getStringCellValue());
                drugInPrescEntity.setApprovalNumber(drugEntity.getApprovalNumber());
                drugInPrescEntity.setBatchNumber(row.getCell(13).getStringCellValue());
                drugInPrescEntity.setDrugsType(drugEntity.getDrugsType());
                drugInPrescEntity.setDrugProperties(drugEntity.getDrugProperties());
                drugInPrescEntity.setTenantId(tenantId);
                drugInventoryInPrescriptionList.add(drugInPrescEntity);
            }

            SysDrugInventoryInEntity drugInventoryInEntity = new SysDrugInventoryInEntity();
            // The header id is generated before the insert so the line and summary records below
            // can reference it.
            drugInventoryInEntity.setId(UUIDUtils.getRandom(5, true));
            drugInventoryInEntity.setWarehousingUse(userName);
            LocalDate today = LocalDate.now();
            // The warehousing time is midnight of today in the server's default zone, while
            // createTime below keeps the current time.
            Date warehousingTime =  Date.from(today.atStartOfDay(ZoneId.systemDefault()).toInstant());
            drugInventoryInEntity.setWarehousingTime(warehousingTime);
            drugInventoryInEntity.setWarehousingMethod("2");
            // If the last matched row has neither value, or no row matched at all, the warehouse
            // is left unset. The header is still inserted, with zero totals and no lines.
            if("西药".equals(drugType)){
                drugInventoryInEntity.setWarehousingWarehouse("0");
            }else if("草药".equals(drugType)){
                drugInventoryInEntity.setWarehousingWarehouse("1");
            }
            drugInventoryInEntity.setSupplierId("20012");
            drugInventoryInEntity.setSupplierName("其他");
            drugInventoryInEntity.setAuditStatus("1");
            drugInventoryInEntity.setTenantId(tenantId);
            LocalDateTime now = LocalDateTime.now();
            Date createTime = Date.from(now.atZone(ZoneId.systemDefault()).toInstant());
            drugInventoryInEntity.setCreateTime(createTime);
            drugInventoryInEntity.setPurchaseAmount(purchaseAmount);
            drugInventoryInEntity.setRetailAmount(retailAmount);
            drugInventoryInEntity.setCreateId(userId);
            // The header must be inserted first, because every line and the summary record point
            // to its id.
            baseMapper.insert(drugInventoryInEntity);
            drugInventoryInPrescriptionList.forEach(entity -> {
                entity.setId(UUIDUtils.getRandom(5, true));
                entity.setDrugInventoryInId(drugInventoryInEntity.getId());
                sysDrugInventoryInPrescriptionMapper.insert(entity);
            });
            // The summary record repeats the header's totals, keyed by the same stock-in id.
            SysDrugTogetherEntity drugTogetherEntity = new SysDrugTogetherEntity();
            drugTogetherEntity.setId(UUIDUtils.getRandom(5, true));
            drugTogetherEntity.setDrugInventoryInId(drugInventoryInEntity.getId());
            drugTogetherEntity.setPurchaseAmount(purchaseAmount);
            drugTogetherEntity.setRetailAmount(retailAmount);
            drugTogetherEntity.setTenantId(tenantId);
            drugTogetherEntity.setStatus("0");
            sysDrugTogetherMapper.insert(drugTogetherEntity);
        } catch (Exception e) {
            // ExceptionUtils receives only the message, so the original stack trace is not passed
            // on.
            ExceptionUtils.createException(logger, true, "500", e.getMessage());
            logger.info(e.getMessage());
        }
    }

    @Override
    public IPage<SysDrugInventoryInEntity> pageList(Page<SysDrugInventoryInEntity> page, SysDrugInventoryInDto dto) {
        // Builds an optional filter from whichever DTO fields are non-empty, then always restricts
        // to the tenant and sorts newest first.
        LambdaQueryWrapper<SysDrugInventoryInEntity> qw = Wrappers.lambdaQuery();
        if(StrUtil.isNotEmpty(dto.getSearch())){
            // The id and invoice-number LIKE conditions are nested in one AND group, so their OR
            // cannot widen the other filters.
            qw.and(wrapper -> {
                wrapper.like(SysDrugInventoryInEntity::getId,dto.getSearch()).or().like(SysDrugInventoryInEntity::getInvoiceNumber,dto.getSearch());
            });
        }
        if(StrUtil.isNotEmpty(dto.getWarehousingWarehouse())){
            qw.eq(SysDrugInventoryInEntity::getWarehousingWarehouse,dto.getWarehousingWarehouse());
        }
        if(StrUtil.isNotEmpty(dto.getWarehousingMethod())){
            qw.eq(SysDrugInventoryInEntity::getWarehousingMethod,dto.getWarehousingMethod());
        }
        // The date range applies only when both ends are given. A start of "2024-01-05" becomes
        // "2024-01-05 00:00:00", and the end gets " 23:59:59" so the whole last day is included.
        // Note that this rewrites the caller's DTO fields.
        if(StrUtil.isNotEmpty(dto.getStartTime()) && StrUtil.isNotEmpty(dto.getEndTime())){
            dto.setStartTime(dto.getStartTime() + " 00:00:00");
            dto.setEndTime(dto.getEndTime() + " 23:59:59");
            qw.between(SysDrugInventoryInEntity::getWarehousingTime,dto.getStartTime(),dto.getEndTime());
        }
        if(StrUtil.isNotEmpty(dto.getAuditStatus())){
            qw.eq(SysDrugInventoryInEntity::getAuditStatus,dto.getAuditStatus());
        }
        if(StrUtil.isNotEmpty(dto.getSupplierId())){
            qw.eq(SysDrugInventoryInEntity::getSupplierId,dto.getSupplierId());
        }
        // The tenant condition is added unconditionally, so a null tenant id in the DTO still
        // produces an equality filter.
        qw.eq(SysDrugInventoryInEntity::getTenantId,dto.getTenantId());
        qw.orderByDesc(SysDrugInventoryInEntity::getCreateTime);
        return baseMapper.selectPage(page, qw);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean removeDrugInventoryIn(String[] ids) {
        // ObjectUtils.isEmpty treats both a null array and a zero-length array as empty, and
        // either is rejected before any delete runs.
        if(ObjectUtils.isEmpty(ids)){
            throw new BusinessException("药库入库id批量删除不能为空！");
        }
        // Headers and their line items are removed by two mapper calls in one transaction, so a
        // failure in the second call also rolls back the first.
        baseMapper.removeDrugInventoryIn(ids);
        baseMapper.removeDrugInventoryInPre(ids);
        return true;
    }

    /**
     * Reads a merged-cell spreadsheet and returns catalogue drugs matching each row, each carrying
     * that row's quantity. Any unmatched rows make the method report their names together.
     */
    @Override
    public List<SysDrugVo> sysDrugInventoryInImport(MultipartFile file) throws Exception {
        StringBuilder builder=new StringBuilder();
        List<SysDrugVo> resultList=new ArrayList<>();
         //通过easyExcel读取excel
        String st = EasyExcelUtil.importExcelMerge(file,new SysDrugInventoryImportExcel());
        List<SysDrugInventoryImportExcel> list= JSON.parseArray(st, SysDrugInventoryImportExcel.class);
        for(SysDrugInventoryImportExcel n: list){
            //通过药品名称、规格和零售价 在数据库进行精确查询
            List<SysDrugEntity> sysDrugEntities = sysDrugMapper.selectList(Wrappers.<SysDrugEntity>lambdaQuery()
                    .eq(SysDrugEntity::getDrugsName, n.getDrugName())
                    .eq(SysDrugEntity::getSpecifications,n.getSpecifications())
                    .eq(SysDrugEntity::getRetailPrice,n.getRetailPrice()));
            List<SysDrugVo> voList = BeanUtil.copyList(sysDrugEntities, SysDrugVo.class);
            //把数量填写至vo中
            for(SysDrugVo m :voList){
                m.setDrugNum(n.getQuantity());
            }
            // Names of unmatched rows are collected as, for example, "【Aspirin】;" so they can all
            // be reported at once.
            if(!CollectionUtils.isEmpty(sysDrugEntities)){
                resultList.addAll(voList);
            }else {
                builder.append("【").append(n.getDrugName()).append("】").append(";");
            }
        }
        // The condition is true only when at least one name was collected. The fixed suffix is
        // appended to the message in every case.
        ExceptionUtils.createException(log,(!builder.toString().isEmpty()),"500",
                builder.append("药品未找到--请去除Excel中的数据即可导入").toString());
        return resultList;
    }
}
