/*
 * Turns drug-stock and department records into request objects for a numbered set of upload
 * interfaces (3401A, 3402A and 3501 to 3506). Each request is sent through HsServiceFeign, and the
 * request and its reply are stored as an upload log row. Three public *Context methods hand work
 * to CompletableFuture.supplyAsync and return success at once. Three others read the tenant's
 * "hs_run_async" parameter and upload either now ("0") or after the surrounding transaction
 * commits ("1"). The department methods call straight through. The worker methods load rows
 * through the MyBatis-Plus mappers, call a private *SetValue helper per row to append a request to
 * a local list, then send that list one request at a time. A 3505 sale also triggers a 3502
 * stock-change upload for the same lines.
 */
package com.eltavel.sys.web.call_function;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.OutPrescription;
import com.eltavel.sys.api.dto.OutPrescriptionDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacySaveDto;
import com.eltavel.sys.api.dto.hsUploadApi.Drugtracinfo;
import com.eltavel.sys.api.dto.hsUploadApi.MedicalSaleReturnRequest;
import com.eltavel.sys.api.dto.hsUploadApi.MedicationInventoryRequest;
import com.eltavel.sys.api.dto.hsUploadApi.MedicationInventoryUploadRequest;
import com.eltavel.sys.api.dto.hsUploadApi.PharmaceuticalRequest;
import com.eltavel.sys.api.dto.hsUploadApi.PurchaseReturnRequest;
import com.eltavel.sys.api.dto.hsUploadApi.UploadDeptRequest;
import com.eltavel.sys.api.model.hsUpload.HsUploadLogEntity;
import com.eltavel.sys.api.model.base.BaseEntity;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutPrescriptionEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacySimpleEntity;
import com.eltavel.sys.api.util.DateUtils;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;
import com.eltavel.sys.data.repository.HsMapper;
import com.eltavel.sys.data.repository.HsUploadLogMapper;
import com.eltavel.sys.data.repository.SysDepartmentMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryInPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryOutPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacySimpleMapper;
import com.eltavel.sys.data.repository.SysParamMapper;
import com.eltavel.sys.web.fegin.HsServiceFeign;
import com.eltavel.sys.web.fegin.OutServiceFeign;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.mvc.utils.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

@Service
public class HsUploadExtend {

    private Logger log = LoggerFactory.getLogger(HsUploadExtend.class);
    @Autowired
    private SysDrugPharmacyMapper sysDrugPharmacyMapper;

    /**
     * Outbound client that receives every numbered upload request; each ResponseData it returns is
     * serialized to JSON into the upload log.
     */
    @Autowired
    private HsServiceFeign hsServiceFeign;
    @Autowired
    private CommonRequest commonRequest;
    /**
     * Used only to fetch a prescription by its number for the 3505 and 3506 requests.
     */
    @Autowired
    private OutServiceFeign outServiceFeign;

    @Autowired
    private SysDrugPharmacySimpleMapper sysDrugPharmacySimpleMapper;

    @Autowired
    private SysDrugMapper sysDrugMapper;

    @Autowired
    private SysDrugInventoryOutPrescriptionMapper sysDrugInventoryOutPrescriptionMapper;

    @Autowired
    private SysDrugInventoryInPrescriptionMapper sysDrugInventoryInPrescriptionMapper;

    /**
     * Reads the per-tenant "hs_run_async" value that the *Context methods switch on.
     */
    @Autowired
    private SysParamMapper sysParamMapper;

    @Autowired
    private SysDepartmentMapper sysDepartmentMapper;

    /**
     * Every send in this class is followed by one insert here holding the request and reply JSON.
     */
    @Autowired
    private HsUploadLogMapper hsUploadLogMapper;

    /**
     * Supplies the visit settlement type for a prescription number, queried for each 3505 request.
     */
    @Autowired
    private HsMapper hsMapper;

    /**
     *  默认签到编号
     */
    private static final String signNo = "99999";

    /**
     * 3505	出库(零售或处方)上传
     * @param saveDtoList
     * @return
     */
    public ResponseData context(List<SysDrugPharmacySaveDto> saveDtoList, JSONObject drugTracCodg){
        // An empty or null list returns success with no upload. Otherwise goodsSale takes the
        // warehouse, tenant and prescription from the first entry for the whole batch.
        if (CollectionUtils.isEmpty(saveDtoList)) {
            return ResponseData.success();
        }
        //异步处理
        CompletableFuture.supplyAsync(() -> {
            // Runs on the common ForkJoinPool and the future is dropped. An exception thrown by
            // goodsSale, such as after a failed prescription lookup, does not reach this caller,
            // who has already been told success.
            goodsSale(saveDtoList, drugTracCodg);
            return 1;
        });
        return ResponseData.success();
    }

    /**
     * 3506 零售退货上传
     * @param drugPharmacyList
     * @return
     */
    @Transactional
    public ResponseData goodsReturnContext(List<SysDrugPharmacyEntity> drugPharmacyList) {
        if (CollectionUtils.isEmpty(drugPharmacyList)) {
            return ResponseData.success();
        }
        // Read on the request thread and captured, because goodsReturn runs on a pool thread and
        // uses this name as the return operator and log user.
        String userName = commonRequest.getUserInfo().getUserName();
        //异步处理
        CompletableFuture.supplyAsync(() -> {
            goodsReturn(drugPharmacyList, userName);
            return 1;
        });
        return ResponseData.success();
    }

    /**
     * 3501 药品盘点上报
     * @param saveDtoList
     * @return
     */
    public ResponseData medicationInventoryUploadContext(List<SysDrugPharmacySaveDto> saveDtoList, Integer tenantId) {
        if (CollectionUtils.isEmpty(saveDtoList)) {
            return ResponseData.success();
        }
        // Captured before the handoff, as in goodsReturnContext; tenantId comes in as a parameter
        // rather than from commonRequest.
        String userName = commonRequest.getUserInfo().getUserName();
        //异步处理
        CompletableFuture.supplyAsync(() -> {
            medicationInventoryUpload(saveDtoList, tenantId, userName);
            return 1;
        });
        return ResponseData.success();
    }

    /**
     * 3503	药品入库(购进入库或备货入库、应急入库)上传
     * @param id
     * @return
     */
    @Transactional
    public ResponseData medicationPurchaseContext(String id) {
        // Only "0" and "1" trigger an upload. Any other value, or no parameter at all, skips 3503
        // and still returns success.
        String value = sysParamMapper.selectByNameReturnValue("hs_run_async", commonRequest.getTenant());
        // With "0" the upload runs inside this transaction, before its own writes commit.
        if ("0".equals(value)) {
            medicationPurchase(id);
        } else if ("1".equals(value)) {
            //事务提交后处理
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                @Override
                public void afterCommit() {
                    // afterCommit runs on the committing thread once the outer transaction
                    // commits, so the detail rows medicationPurchase queries by id are visible.
                    // Registering needs active transaction synchronization, which @Transactional
                    // provides when this is called through the Spring proxy.
                    medicationPurchase(id);
                }
            });
        }
        return ResponseData.success();
    }

    /**
     * 3504 退货上传
     * @param entity
     * @return
     */
    @Transactional
    public ResponseData purchaseReturnContext(SysDrugInventoryOutEntity entity) {
        // Same "0"/"1" switch as medicationPurchaseContext. The entity must carry id and tenantId,
        // which purchaseReturn uses to load its detail rows.
        String value = sysParamMapper.selectByNameReturnValue("hs_run_async", commonRequest.getTenant());
        if ("0".equals(value)) {
            purchaseReturn(entity);
        } else if ("1".equals(value)) {
            //事务提交后处理
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                @Override
                public void afterCommit() {
                    purchaseReturn(entity);
                }
            });
        }
        return ResponseData.success();
    }

    /**
     * 3505 零售池销售结算零售信息上传
     * @param saveDtoList
     */
    public void goodsSale(List<SysDrugPharmacySaveDto> saveDtoList, JSONObject drugTracCodg){
        List<MedicalSaleReturnRequest> medicalSaleReturnRequests = new ArrayList<>(10);
        // drugsIds keeps duplicates. The pharmacy query uses the first entry's warehouse and
        // tenant for every id.
        List<String> drugsIds = saveDtoList.stream().map(SysDrugPharmacySaveDto::getDrugsId).collect(Collectors.toList());
        List<SysDrugPharmacyVo> sysDrugPharmacyVos = sysDrugPharmacyMapper.sysDrugPharmacySelectByDrugsId(drugsIds, saveDtoList.get(0).getWarehouse(), saveDtoList.get(0).getTenantId());
        // Grouped by batch number only, so a group can hold rows of other drugs or other prices;
        // the loop below filters those out.
        Map<String, List<SysDrugPharmacyVo>> vosMap = sysDrugPharmacyVos.stream().collect(Collectors.groupingBy(SysDrugPharmacyVo::getBatchNumber));
        // One iterator of trace codes per drug id, shared by all batches of that drug, so codes
        // are handed out in order and each is used at most once.
        HashMap<String, Iterator<String>> codgsMap = new HashMap<>();
        for (String id : drugsIds){
            // drugTracCodg maps a drug id to a comma-separated code string, e.g. "A,B" gives [A,
            // B]; a drug with no entry gets an empty list.
            List<String> codgs = drugTracCodg.get(id) == null ? new ArrayList<>()
                    : Arrays.asList(String.valueOf(drugTracCodg.get(id)).split(","));
            // Copied into an ArrayList because the Arrays.asList view cannot remove elements, and
            // goodsSaleSetValue calls iterator.remove().
            List<String> arrList = new ArrayList<>(codgs);
            codgsMap.put(id, arrList.iterator());
        }

        OutPrescriptionDto dto = new OutPrescriptionDto();
        dto.setPrescriptionNo(saveDtoList.get(0).getPrescriptionId());
        ResponseData responseData = outServiceFeign.selectByNo(dto);
        // A non-"200" code from the prescription lookup is passed to ExceptionUtils as the failure
        // condition, with the prescription number in the message, before any request is built.
        ExceptionUtils.createException(log, !"200".equals(responseData.getCode()),
                "500", "通过处方号："+saveDtoList.get(0).getPrescriptionId()+"获取处方失败；");
        OutPrescription prescription = (OutPrescription) ResponseData.formateResult(responseData.getData(), OutPrescription.class);
        for (SysDrugPharmacySaveDto saveDto : saveDtoList) {
            // Lines whose batch is absent from the pharmacy query produce no 3505 request, and for
            // the same reason no 3502 request later.
            List<SysDrugPharmacyVo> batchEntitys = vosMap.get(saveDto.getBatchNumber());
            if (CollectionUtils.isEmpty(batchEntitys)) {
                continue;
            }

            for (SysDrugPharmacyVo batchEntity : batchEntitys) {
                if (!saveDto.getDrugsId().equals(batchEntity.getDrugsId())) {
                    continue;
                }
                // Prices are compared with compareTo, so 1.0 and 1.00 count as equal. Rows with
                // any other purchase price are skipped.
                if(saveDto.getPurchasePrice().compareTo(batchEntity.getPurchasePrice())!=0){
                    continue;
                }
                Iterator<String> iterator = codgsMap.get(saveDto.getDrugsId());
                // One request per unit. actualInventory -3 (or 3) yields three requests of count
                // 1, and intValue drops any fraction. With codes "A,B" for that drug, the first
                // two requests get A and B and the third gets none. Each matching row repeats
                // this.
                for (int i = 0; i < Math.abs(saveDto.getActualInventory().intValue()); i++) {
                    goodsSaleSetValue(batchEntity, saveDto, prescription, medicalSaleReturnRequests, iterator);
                }
            }
        }
        ResponseData<Object> response;
        // Sent one at a time in build order. Each request and its reply are logged with the
        // creator fields taken from drugTracCodg.
        for(MedicalSaleReturnRequest medicationInventoryRequest : medicalSaleReturnRequests) {
            response = hsServiceFeign.goodsSale(medicationInventoryRequest);
            saveHsUploadLog("【goodsSale:3505】", JSONObject.parseObject(JSONObject.toJSONString(medicationInventoryRequest)),
                    JSONObject.parseObject(JSONObject.toJSONString(response)), drugTracCodg);
            log.info("-------------{}", response);
        }

        // The 3502 stock-change upload runs only after all 3505 sends, matched against the same
        // pharmacy rows.
        medicationInventoryUploadChange(saveDtoList, sysDrugPharmacyVos, drugTracCodg);
    }

    /**
     * 3502 零售池医保出库走此接口 调整库存
     * @param saveDtoList
     * @param sysDrugPharmacyVos
     */
    public void medicationInventoryUploadChange(List<SysDrugPharmacySaveDto> saveDtoList,
                                                          List<SysDrugPharmacyVo> sysDrugPharmacyVos, JSONObject drugTracCodg) {
        List<MedicationInventoryRequest> medicationInventoryRequests = new ArrayList<>(10);
        saveDtoList.forEach(saveDto -> {
            // For each line only the first pharmacy row matching drug, batch and price is used
            // (break). A line therefore yields at most one 3502 request carrying its whole
            // quantity, unlike goodsSale's per-unit requests.
            for (SysDrugPharmacyVo n : sysDrugPharmacyVos) {
                if (saveDto.getDrugsId().equals(n.getDrugsId()) &&
                        saveDto.getBatchNumber().equals(n.getBatchNumber())&&
                        saveDto.getPurchasePrice().compareTo(n.getPurchasePrice()) == 0) {
                    medicationInventoryUploadChangeSetValue(n, saveDto, medicationInventoryRequests);
                    break;
                }
            }
        });

        ResponseData<Object> responseData;
        for(MedicationInventoryRequest medicationInventoryRequest : medicationInventoryRequests) {
            responseData = hsServiceFeign.medicationInventoryUploadChange(medicationInventoryRequest);
            // Logged through saveHsUploadLog, so drugTracCodg must be non-null here. Its createId
            // and createName become the log's user fields.
            saveHsUploadLog("【medicationInventoryUploadChange:3502】", JSONObject.parseObject(JSONObject.toJSONString(medicationInventoryRequest)),
                    JSONObject.parseObject(JSONObject.toJSONString(responseData)), drugTracCodg);
            log.info("-------------{}", responseData);
        }
    }

    /**
     * 3506 零售退货上传
     * @param drugPharmacyList
     */
    public void goodsReturn(List<SysDrugPharmacyEntity> drugPharmacyList, String userName) {
        ResponseData response;
        OutPrescriptionDto dto = new OutPrescriptionDto();
        // The whole list is treated as one prescription: the first entity's prescription number is
        // looked up once for every entity.
        dto.setPrescriptionNo(drugPharmacyList.get(0).getPrescriptionId());
        ResponseData responseData = outServiceFeign.selectByNo(dto);
        List<MedicalSaleReturnRequest> medicalSaleReturnRequests = new ArrayList<>();
        for(SysDrugPharmacyEntity n : drugPharmacyList) {
            OutPrescription prescription = (OutPrescription) ResponseData.formateResult(responseData.getData(), OutPrescription.class);
            goodsReturnSetValue(n, prescription, medicalSaleReturnRequests, userName);
        }
        for(MedicalSaleReturnRequest n : medicalSaleReturnRequests){
            response = hsServiceFeign.goodsReturn(n);
            // Logged with the userName passed in from goodsReturnContext rather than with
            // drugTracCodg fields.
            hsUploadLogMapper.insert(new HsUploadLogEntity("【goodsReturn:3506】", JSONObject.toJSONString(n), JSONObject.toJSONString(response), userName));
            log.info("-------------{}", response);
        }
    }

    /**
     * 3501 零售池库存药品盘点上报
     * @param saveDtoList
     * @param tenantId
     */
    public void medicationInventoryUpload(List<SysDrugPharmacySaveDto> saveDtoList, Integer tenantId, String userName) {
        // Distinct ids feed the two IN queries, and both are limited to the given tenant.
        List<String> drugsId = saveDtoList.stream().map(SysDrugPharmacySaveDto::getDrugsId).distinct().collect(Collectors.toList());
        List<SysDrugPharmacySimpleEntity> simpleList = sysDrugPharmacySimpleMapper.selectList(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery()
                .in(SysDrugPharmacySimpleEntity::getDrugsId, drugsId).eq(SysDrugPharmacySimpleEntity::getTenantId, tenantId));
        List<SysDrugEntity> drugList = sysDrugMapper.selectList(Wrappers.<SysDrugEntity>lambdaQuery()
                .in(SysDrugEntity::getId, drugsId).eq(SysDrugEntity::getTenantId, tenantId));
        // Grouping by drug id lets medicationInventoryUploadSetValue take the first row per drug
        // in both tables.
        Map<String, List<SysDrugPharmacySimpleEntity>> simpleMap = simpleList.stream().collect(Collectors.groupingBy(SysDrugPharmacySimpleEntity::getDrugsId));
        Map<String, List<SysDrugEntity>> drugMap = drugList.stream().collect(Collectors.groupingBy(SysDrugEntity::getId));
        List<MedicationInventoryUploadRequest> medicationInventoryUploadRequests = new ArrayList<>();
        for(SysDrugPharmacySaveDto n: saveDtoList){
            medicationInventoryUploadSetValue(n, medicationInventoryUploadRequests, simpleMap, drugMap);
            System.out.println(n);
        }
        ResponseData<Object> responseData;
        // One request per input line, even when several lines share a drug.
        for(MedicationInventoryUploadRequest n : medicationInventoryUploadRequests) {
            responseData = hsServiceFeign.medicationInventoryUpload(n);
            hsUploadLogMapper.insert(new HsUploadLogEntity("【medicationInventoryUpload:3501】", JSONObject.toJSONString(n), JSONObject.toJSONString(responseData), userName));
            log.info("-------------{}", responseData);
        }
    }

    /**
     * 3503	药品入库(购进入库或备货入库、应急入库)上传
     * @param id
     */
    public void medicationPurchase(String id){
        // Loads the detail rows of stock-in record id for the request tenant. commonRequest must
        // be usable on the thread that runs this, which is the request thread or the afterCommit
        // callback.
        List<SysDrugInventoryInPrescriptionEntity> pList =
                sysDrugInventoryInPrescriptionMapper.selectList(Wrappers.<SysDrugInventoryInPrescriptionEntity>lambdaQuery()
                        .eq(SysDrugInventoryInPrescriptionEntity::getDrugInventoryInId, id)
                        .eq(SysDrugInventoryInPrescriptionEntity::getTenantId, commonRequest.getTenant()));

        List<PharmaceuticalRequest> pharmaceuticalRequests = new ArrayList<>(5);
        for(SysDrugInventoryInPrescriptionEntity n : pList) {
            medicationPurchaseSetValue(n, pharmaceuticalRequests);
        }
        ResponseData<Object> responseData;
        // One request per detail row, with the row's whole trace-code string in one field, unlike
        // medicationIn, which sends one code per request.
        for(PharmaceuticalRequest n : pharmaceuticalRequests) {
            responseData = hsServiceFeign.medicationPurchase(n);
            hsUploadLogMapper.insert(new HsUploadLogEntity("【medicationPurchase:3503】",
                    JSONObject.toJSONString(n), JSONObject.toJSONString(responseData)));
            log.info("---------{}", responseData);
        }
    }

    /**
     * 对于入库的信息 进行上传 hs3503
     */
    @Transactional(rollbackFor = Exception.class)
    @Async
    public ResponseData medicationInContext(String id,String userNames,Integer tenantId){
        // Called through the Spring proxy, this body runs on the async executor and the returned
        // value does not reach the caller. userNames and tenantId are passed in because the request
        // is not reachable from that thread; the uploads record userNames as the operator.
        System.out.println(Thread.currentThread().getThreadGroup()+"---------查看线程-----------"+Thread.currentThread().getName());
        try {
        String value = sysParamMapper.selectByNameReturnValue("hs_run_async", tenantId);
        if ("0".equals(value)) {
            // With "0", medicationIn runs inside this method's own transaction; with "1", it waits
            // for that transaction to commit.
            medicationIn(id,userNames,tenantId);
        } else if ("1".equals(value)) {
            //事务提交后处理
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                @Override
                public void afterCommit() {
                    medicationIn(id,userNames,tenantId);
                }
            });
        }
        } catch (Exception e) {
            // Any exception, including one from a "0" run, is logged and rethrown as a
            // RuntimeException that keeps only the message, which marks the transaction for
            // rollback.
            log.info("入库之后向医保推送数据返回结果集======================================="+e.getMessage());
            throw new RuntimeException(e.getMessage());
        }
        return ResponseData.success();
    }

    /**
     * 对于入库药品 进行上传 每个追溯码单独上传并记录日志
     * @param id
     */
    private void medicationIn(String id ,String userNames,Integer tenantId){
        List<SysDrugInventoryInPrescriptionEntity> pList =
                sysDrugInventoryInPrescriptionMapper.selectList(Wrappers.<SysDrugInventoryInPrescriptionEntity>lambdaQuery()
                        .eq(SysDrugInventoryInPrescriptionEntity::getDrugInventoryInId, id)
                        .eq(SysDrugInventoryInPrescriptionEntity::getTenantId, tenantId));
        // Each detail row must hold a non-null comma-separated trace-code string, because split is
        // called on it directly.
        for(SysDrugInventoryInPrescriptionEntity n : pList){
            n.getDrugNum();
            String str = n.getDrugTracCodg();
            List<String> strList = Arrays.asList(str.split(","));
            strList.size();
            if(!StrUtil.isEmptyIfStr(strList)) {
                // One 3503 request of count 1 per trace code. A row with codes "C1,C2,C3" gives
                // three uploads and three log rows, whatever its drugNum.
                strList.forEach(code -> {
                    PharmaceuticalRequest medica = new PharmaceuticalRequest();
                    //院区代码--填空
                    medica.setInsuplc_admdvs("");
                    //签名
                    medica.setSign_no(signNo);
                    //医院代码
                    medica.setTenantId(n.getTenantId());
                    medica.setAprvno(n.getApprovalNumber());
                    //失效日期
                    medica.setExpy_end(DateUtils.dateFormatYMD(n.getEffectiveTime()));
                    //批号
                    medica.setFixmedins_bchno(n.getBatchNumber());
                    //id
                    medica.setFixmedins_hilist_id(n.getInternalCode().toString());
                    //药品名称
                    medica.setFixmedins_hilist_name(n.getDrugName());
                    //生产日期
                    medica.setManu_date(DateUtils.dateFormatYMD(new Date()));
                    //批号
                    medica.setManu_lotnum(n.getBatchNumber());
                    //支持开方性质的医疗目录代码
                    medica.setMed_list_codg(n.getMedicalInsuranceCode());
                    //生产企业名称
                    medica.setProdentp_name(n.getManufacturer());
                    //采购退货数量
                    medica.setPurc_retn_cnt(new BigDecimal(1));
                    //入库人员
                    log.info("---------------开始结束----------------"+userNames);
                    // The operator name comes from the userNames argument, not from commonRequest
                    // as in medicationPurchaseSetValue.
                    medica.setPurc_retn_opter_name(userNames);
                    //入库时间
                    medica.setPurc_retn_stoin_time(DateUtils.dateFormatYMD(new Date()));
                    medica.setSpler_name(n.getSupplierName());
                    medica.setRx_flag("1");
                    //推送追溯码
                    medica.setDrug_trac_codg(code);
                    // Sent and logged per code, so if a call throws partway, the codes before it
                    // are already uploaded and logged.
                    ResponseData<Object> responseData = hsServiceFeign.medicationPurchase(medica);
                    hsUploadLogMapper.insert(new HsUploadLogEntity("【medicationInContext:3503】",
                            JSONObject.toJSONString(medica), JSONObject.toJSONString(responseData),userNames));
                    log.info("-----药库入库追溯码上传返回结果集----{}", responseData);
                });
            }
        }
    }

    /**
     * 3504 退货上传
     * @param entity
     */
    private void purchaseReturn(SysDrugInventoryOutEntity entity) {
        // Loads the stock-out detail rows for the entity's id and tenant. purchaseReturnSetValue
        // then reads the user and sign number from commonRequest.
        List<SysDrugInventoryOutPrescriptionEntity> preEntity =
                sysDrugInventoryOutPrescriptionMapper.selectList(Wrappers.<SysDrugInventoryOutPrescriptionEntity>lambdaQuery()
                        .eq(SysDrugInventoryOutPrescriptionEntity::getDrugInventoryOutId, entity.getId())
                        .eq(SysDrugInventoryOutPrescriptionEntity::getTenantId, entity.getTenantId()));
        List<PurchaseReturnRequest> pharmaceuticalRequests = new ArrayList<>(5);
        for(SysDrugInventoryOutPrescriptionEntity n :preEntity) {
            purchaseReturnSetValue(n, pharmaceuticalRequests);
        }
        ResponseData<Object> responseData;
        for(PurchaseReturnRequest n : pharmaceuticalRequests) {
            responseData = hsServiceFeign.purchaseReturn(n);
            hsUploadLogMapper.insert(new HsUploadLogEntity("【purchaseReturn:3504】",
                    JSONObject.toJSONString(n), JSONObject.toJSONString(responseData)));
            log.info("---------{}", responseData);
        }
    }

    /**
     * 3401A 医疗机构科室目录新增上报
     * @param id 科室id
     * @return result
     */
    @Transactional
    public ResponseData uploadDeptContrastNewContext(Integer id) {
        sysParamMapper.selectByNameReturnValue("hs_run_async", commonRequest.getTenant());
        // Runs the upload directly on the caller's thread, inside this transaction.
        uploadDeptContrastNew(id);
        return ResponseData.success();
    }

    public void uploadDeptContrastNew(Integer id){
        // Looked up by primary key. The department must exist, because the builder reads its id
        // straight away.
        SysDepartmentEntity entity = sysDepartmentMapper.selectOne(Wrappers.<SysDepartmentEntity>lambdaQuery()
                .eq(BaseEntity::getId, id));
        List<UploadDeptRequest> deptContrastList = uploadDeptContrastNewSetValue(entity);
        // The whole list goes in a single call, unlike the per-item sends of the stock uploads;
        // the list always holds one entry.
        ResponseData responseData = hsServiceFeign.uploadDeptContrastNew(deptContrastList);
        hsUploadLogMapper.insert(new HsUploadLogEntity("【uploadDeptContrastNew:3401A】",
                JSONObject.toJSONString(deptContrastList), JSONObject.toJSONString(responseData)));
        log.info("----------{}", responseData);
    }

    /**
     * 3402A 医疗机构科室目录修改上报
     * @param id
     * @return
     */
    @Transactional
    public ResponseData updateDeptContrastNewContext(Integer id) {
        sysParamMapper.selectByNameReturnValue("hs_run_async", commonRequest.getTenant());
        updateDeptContrastNew(id);
        return ResponseData.success();
    }

    public void updateDeptContrastNew(Integer id){
        // Same flow as uploadDeptContrastNew, using the 3402A builder and client method.
        SysDepartmentEntity entity = sysDepartmentMapper.selectOne(Wrappers.<SysDepartmentEntity>lambdaQuery()
                .eq(BaseEntity::getId, id));
        List<UploadDeptRequest> deptContrastList = updateDeptContrastNewSetValue(entity);
        ResponseData responseData = hsServiceFeign.updateDeptContrastNew(deptContrastList);
        hsUploadLogMapper.insert(new HsUploadLogEntity("【updateDeptContrastNew:3402A】",
                JSONObject.toJSONString(deptContrastList), JSONObject.toJSONString(responseData)));
        log.info("----------{}", responseData);
    }

    /**
     * hsService接口参数构建
     * @param n
     * @param saveDto
     * @param medicationInventoryRequests
     */
    private void medicationInventoryUploadChangeSetValue(SysDrugPharmacyVo n, SysDrugPharmacySaveDto saveDto,
                                                         List<MedicationInventoryRequest> medicationInventoryRequests) {
        // The quantity is sent as an absolute value (actualInventory -5 becomes 5), so direction
        // has to come from inv_chg_type, which inOutEnum maps from inOutMethod. An unmapped method
        // leaves the type null.
        MedicationInventoryRequest medica = new MedicationInventoryRequest();
        //实时变化库存变化量
        medica.setCnt(Math.abs(saveDto.getActualInventory()));
        //批次号
        medica.setFixmedins_bchno(n.getBatchNumber());
        //药品医院编码
        medica.setFixmedins_hilist_id(n.getInternalCode());
        //药品名称
        medica.setFixmedins_hilist_name(n.getDrugsName());
        // The insurance code comes from the input line, while the name, internal code and batch
        // come from the matched pharmacy row.
        medica.setMed_list_codg(saveDto.getMedicalInsuranceCode());
        medica.setRx_flag("1");
        //医院编码
        medica.setTenantId(saveDto.getTenantId());
        //出入库时间需要采用实际的 出入库记录单时间
        medica.setInv_chg_time(DateUtils.dateFormatYMD(saveDto.getInOutTime()));
        // The price sent is the line's retail price as a string, not the purchase price used for
        // matching.
        medica.setPric(saveDto.getRetailPrice().toString());
        //出入库方式转换为库存变更类型
        medica.setInv_chg_type(inOutEnum.getValueByKey(saveDto.getInOutMethod()));
        medica.setSign_no(signNo);
        //院区代码- 填空
        medica.setInsuplc_admdvs("");
        medicationInventoryRequests.add(medica);
    }

    /**
     * 3505 零售池医保出库 走此接口
     * @param n
     * @param saveDto
     * @param prescription
     * @param medicalSaleReturnRequests
     */
    private void goodsSaleSetValue(SysDrugPharmacyVo n, SysDrugPharmacySaveDto saveDto, OutPrescription prescription,
                                   List<MedicalSaleReturnRequest> medicalSaleReturnRequests, Iterator<String> iterator) {
        MedicalSaleReturnRequest medica = new MedicalSaleReturnRequest();
        // Both this batch field and the retail document number carry the line's inventory id,
        // while the lot number is the pharmacy row's batch.
        medica.setFixmedins_bchno(saveDto.getInventoryId());
        medica.setFixmedins_hilist_id(n.getInternalCode());
        medica.setFixmedins_hilist_name(n.getDrugsName());
        medica.setMed_list_codg(saveDto.getMedicalInsuranceCode());
        medica.setRx_flag("1");
        medica.setTenantId(saveDto.getTenantId());
        medica.setSign_no(signNo);
        //院区代码- 填空
        medica.setInsuplc_admdvs("");
        //批次号
        medica.setManu_lotnum(n.getBatchNumber());
        // Always 1, because goodsSale calls this once per unit sold.
        medica.setSel_retn_cnt(Double.parseDouble("1"));
        //销售票据号 使用库存id
        medica.setRtal_docno(saveDto.getInventoryId());
        //销售(售货)人员
        medica.setSel_retn_opter_name(prescription.getPrescribingDoctorName());
        //销售结算类型
        medica.setTrdn_flag("0");
        //处方医生姓名 医保药品经营
        medica.setPrsc_dr_name(prescription.getPrescribingDoctorName());
        //药师姓名 医保药品经营
        medica.setPhar_name(prescription.getPrescribingDoctorName());
        //执业证书号 医保药品经营
        medica.setPhar_prac_cert_no(String.valueOf(prescription.getPrescribingDoctorId()));
        //生产日期
        medica.setManu_date(DateUtils.dateFormatYMD(new Date()));
        //销售时间
        medica.setSel_retn_time(DateUtils.dateFormatYMD(saveDto.getInOutTime()));
        //就医流水号
        medica.setMdtrt_sn(prescription.getOutpatientNo());
        //人员姓名
        medica.setPsn_name(prescription.getPatientName());
        //人员编号
        medica.setPsn_no(String.valueOf(prescription.getPatientId()));
        // Attaches the next unused trace code, if any, and removes it, so later units and later
        // batches of the same drug get the following code. Once the codes run out, requests go
        // without drugtracinfo.
        if (iterator.hasNext() ){
            String codg = iterator.next();
            medica.setDrugtracinfo(Collections.singletonList((JSONObject) JSONObject.toJSON(new Drugtracinfo(codg))));
            iterator.remove();
        }
        // Queried once per unit with the same prescription number, so a line of 3 units runs this
        // query three times.
        String mdtrtSetlType = hsMapper.selectMdtrtSetlType(prescription.getPrescriptionNo());
        //就诊结算类别
        medica.setMdtrt_setl_type(mdtrtSetlType);
        medicalSaleReturnRequests.add(medica);
    }

    /**
     * 3506 零售退货上传
     * @param n
     * @param prescription
     * @param medicalSaleReturnRequests
     */
    private void goodsReturnSetValue(SysDrugPharmacyEntity n, OutPrescription prescription,
                                     List<MedicalSaleReturnRequest> medicalSaleReturnRequests, String userName) {
        // One request per entity, with its full actualInventory as the count rather than one
        // request per unit as in goodsSale. The prescription's doctor fills the pharmacist fields,
        // and userName fills the operator.
        MedicalSaleReturnRequest medicalSaleReturnRequest = new MedicalSaleReturnRequest();
        //批次号
        medicalSaleReturnRequest.setFixmedins_bchno(n.getBatchNumber());
        medicalSaleReturnRequest.setFixmedins_hilist_id(n.getInternalCode());
        medicalSaleReturnRequest.setFixmedins_hilist_name(n.getDrugsName());
        medicalSaleReturnRequest.setManu_lotnum(n.getBatchNumber());
        medicalSaleReturnRequest.setMed_list_codg(n.getMedicalInsuranceCode());
        //就医流水号
        medicalSaleReturnRequest.setMdtrt_sn(prescription.getOutpatientNo());
        //药师姓名  医保药品经营
        medicalSaleReturnRequest.setPhar_name(prescription.getPrescribingDoctorName());
        //执业证书号 医保药品经营
        medicalSaleReturnRequest.setPhar_prac_cert_no(prescription.getPrescribingDoctorId().toString());
        //证件类型
        medicalSaleReturnRequest.setPsn_cert_type("1");
        //退货票据号（零售池）
        medicalSaleReturnRequest.setRtal_docno(n.getInventoryId());
        medicalSaleReturnRequest.setRx_flag("1");
        //退货数量
        medicalSaleReturnRequest.setSel_retn_cnt(Double.parseDouble(n.getActualInventory().toString()));
        //销售退货时间
        medicalSaleReturnRequest.setSel_retn_time(DateUtils.dateFormatYMD(new Date()));
        //销售结算类型
        medicalSaleReturnRequest.setTrdn_flag("0");
        medicalSaleReturnRequest.setTenantId(n.getTenantId());
        medicalSaleReturnRequest.setSel_retn_opter_name(userName);
        medicalSaleReturnRequest.setManu_date(DateUtils.dateFormatYMD(new Date()));
        medicalSaleReturnRequest.setSign_no(signNo);
        //院区代码- 填空
        medicalSaleReturnRequest.setInsuplc_admdvs("");
        // The outpatient number fills both this field and mdtrt_sn.
        medicalSaleReturnRequest.setMedins_prod_sel_no(prescription.getOutpatientNo());
        medicalSaleReturnRequests.add(medicalSaleReturnRequest);
    }

    /**
     *  3501 零售池库存药品盘点上报 数据组织
     * @param n
     * @param medicationInventoryUploadRequests
     * @param simpleMap
     * @param drugMap
     */
    private void medicationInventoryUploadSetValue(SysDrugPharmacySaveDto n, List<MedicationInventoryUploadRequest> medicationInventoryUploadRequests,
                                                   Map<String, List<SysDrugPharmacySimpleEntity>> simpleMap, Map<String, List<SysDrugEntity>> drugMap) {
        MedicationInventoryUploadRequest medica = new MedicationInventoryUploadRequest();
        // get(0) takes the first row per drug id. A drug id with no row for the tenant in either
        // table gives a null group, and the call fails here.
        SysDrugPharmacySimpleEntity simple = simpleMap.get(n.getDrugsId()).get(0);
        SysDrugEntity drug = drugMap.get(n.getDrugsId()).get(0);
        medica.setRx_flag("1");
        //生产日期
        medica.setManu_date(DateUtils.dateFormatYMD(new Date()));
        //签名
        medica.setSign_no(signNo);
        //医院编码
        medica.setTenantId(n.getTenantId());
        //批次号
        medica.setFixmedins_bchno(n.getBatchNumber());
        //药品医疗机构id
        medica.setFixmedins_hilist_id(drug.getInternalCode().toString());
        //药品名称
        medica.setFixmedins_hilist_name(drug.getDrugsName());
        //医保药品编号
        medica.setMed_list_codg(drug.getMedicalInsuranceCode());
        // 有效期
        medica.setExpy_end(DateUtils.dateFormatYMD(n.getEffectiveTime()));
        // The inventory count is the pharmacy simple row's actualInventory, cut to its integer
        // part by intValue(), not the line's own quantity.
        medica.setInv_cnt(new BigDecimal(simple.getActualInventory().intValue()));
        // 盘点时间
        medica.setInvdate(DateUtils.dateFormatYMD(n.getInOutTime()));
        //院区代码- 填空
        medica.setInsuplc_admdvs("");
        medicationInventoryUploadRequests.add(medica);
    }

    /**
     * 3503 入库上传赋值
     * @param n
     * @param pharmaceuticalRequests
     */
    private void medicationPurchaseSetValue(SysDrugInventoryInPrescriptionEntity n, List<PharmaceuticalRequest> pharmaceuticalRequests) {
        // One request per detail row, counted by the integer part of drugNum. The operator is read
        // from commonRequest at build time.
        PharmaceuticalRequest medica = new PharmaceuticalRequest();
        //院区代码--填空
        medica.setInsuplc_admdvs("");
        //签名
        medica.setSign_no(signNo);
        //医院代码
        medica.setTenantId(n.getTenantId());
        medica.setAprvno(n.getApprovalNumber());
        //失效日期
        medica.setExpy_end(DateUtils.dateFormatYMD(n.getEffectiveTime()));
        //批号
        medica.setFixmedins_bchno(n.getBatchNumber());
        //id
        medica.setFixmedins_hilist_id(n.getInternalCode().toString());
        //药品名称
        medica.setFixmedins_hilist_name(n.getDrugName());
        //生产日期
        medica.setManu_date(DateUtils.dateFormatYMD(new Date()));
        //批号
        medica.setManu_lotnum(n.getBatchNumber());
        //支持开方性质的医疗目录代码
        medica.setMed_list_codg(n.getMedicalInsuranceCode());
        //生产企业名称
        medica.setProdentp_name(n.getManufacturer());
        //进货数量
        medica.setPurc_retn_cnt(new BigDecimal(n.getDrugNum().intValue()));
        //入库人员
        medica.setPurc_retn_opter_name(commonRequest.getUserInfo().getUserName());
        //入库时间
        medica.setPurc_retn_stoin_time(DateUtils.dateFormatYMD(new Date()));
        medica.setSpler_name(n.getSupplierName());
        medica.setRx_flag("1");
        // The row's trace-code string is sent as stored, without splitting.
        medica.setDrug_trac_codg(n.getDrugTracCodg());
        pharmaceuticalRequests.add(medica);
    }

    /**
     * 3504 退货上传赋值
     * @param n
     * @param pharmaceuticalRequests
     */
    private void purchaseReturnSetValue(SysDrugInventoryOutPrescriptionEntity n, List<PurchaseReturnRequest> pharmaceuticalRequests) {
        PurchaseReturnRequest medica = new PurchaseReturnRequest();
        //填空
        medica.setInsuplc_admdvs("");
        medica.setRx_flag("1");
        // The sign number here comes from commonRequest, not from the signNo constant used by the
        // other stock uploads.
        medica.setSign_no(commonRequest.getSignNo());
        medica.setTenantId(n.getTenantId());
        //失效日期
        medica.setExpy_end(DateUtils.dateFormatYMD(n.getEffectiveTime()));
        medica.setFixmedins_bchno(n.getBatchNumber());
        medica.setFixmedins_hilist_id(n.getInternalCode().toString());
        medica.setFixmedins_hilist_name(n.getDrugName());
        medica.setManu_date(DateUtils.dateFormatYMD(new Date()));
        // The final transaction price is the row's retail price.
        medica.setFinl_trns_pric(n.getRetailPrice());
        medica.setManu_date(DateUtils.dateFormatYMD(new Date()));
        medica.setMed_list_codg(n.getMedicalInsuranceCode());
        //采购票据号(入库表)
        medica.setPurc_invo_no(n.getDrugInventoryInId());
        //采购退货数量
        medica.setPurc_retn_cnt(new BigDecimal(n.getDrugNum().intValue()));
        // The operator comes from commonRequest, so this builder needs a request context.
        medica.setPurc_retn_opter_name(commonRequest.getUserInfo().getUserName());
        medica.setPurc_retn_stoin_time(DateUtils.dateFormatYMD(new Date()));
        medica.setRx_flag("1");
        medica.setSpler_name(n.getSupplierName());
        pharmaceuticalRequests.add(medica);
    }

    /**
     * 3401A 医疗机构科室目录上报
     * @return List<UploadDeptRequest> 科室目录数据
     */
    public List<UploadDeptRequest> uploadDeptContrastNewSetValue(SysDepartmentEntity entity) {
        List<UploadDeptRequest> deptContrastList = new ArrayList<>();
        UploadDeptRequest uploadDeptRequest = new UploadDeptRequest();
        // The department id doubles as the hospital department code; begin time and establishment
        // date both use the record's creation date.
        uploadDeptRequest.setHosp_dept_codg(entity.getId().toString());
        uploadDeptRequest.setHosp_dept_name(entity.getDepartmentName());
        uploadDeptRequest.setCaty(entity.getCaty());
        uploadDeptRequest.setItro("");
        uploadDeptRequest.setDept_resper_name("");
        uploadDeptRequest.setDept_resper_tel("");
        uploadDeptRequest.setBegntime(DateUtils.dateFormatYMD(entity.getCreateTime()));
        uploadDeptRequest.setDept_estbdat(DateUtils.dateFormatYMD(entity.getCreateTime()));
        uploadDeptRequest.setPoolarea_no("360103");
        // Staff counts are fixed at "0".
        uploadDeptRequest.setDr_psncnt("0");
        uploadDeptRequest.setPhar_psncnt("0");
        uploadDeptRequest.setNurs_psncnt("0");
        uploadDeptRequest.setTecn_psncnt("0");
        // Tenant and sign number come from commonRequest, so this builder needs a request context.
        uploadDeptRequest.setTenantId(commonRequest.getTenant());
        uploadDeptRequest.setSign_no(commonRequest.getSignNo());
        deptContrastList.add(uploadDeptRequest);
        return deptContrastList;
    }

    /**
     * 3402A 医疗机构科室目录上报
     * @return List<UploadDeptRequest> 科室目录数据
     */
    public List<UploadDeptRequest> updateDeptContrastNewSetValue(SysDepartmentEntity entity) {
        List<UploadDeptRequest> deptContrastList = new ArrayList<>();
        UploadDeptRequest uploadDeptRequest = new UploadDeptRequest();
        uploadDeptRequest.setHosp_dept_codg(entity.getId().toString());
        uploadDeptRequest.setHosp_dept_name(entity.getDepartmentName());
        uploadDeptRequest.setCaty(entity.getCaty());
        uploadDeptRequest.setItro("");
        uploadDeptRequest.setDept_resper_name("");
        uploadDeptRequest.setDept_resper_tel("");
        uploadDeptRequest.setBegntime(DateUtils.dateFormatYMD(entity.getCreateTime()));
        uploadDeptRequest.setDept_estbdat(DateUtils.dateFormatYMD(entity.getCreateTime()));
        uploadDeptRequest.setPoolarea_no("360103");
        // The only field this builder adds over the 3401A builder, also fixed at "0".
        uploadDeptRequest.setAprv_bed_cnt("0");
        uploadDeptRequest.setDr_psncnt("0");
        uploadDeptRequest.setPhar_psncnt("0");
        uploadDeptRequest.setNurs_psncnt("0");
        uploadDeptRequest.setTecn_psncnt("0");
        uploadDeptRequest.setTenantId(commonRequest.getTenant());
        uploadDeptRequest.setSign_no(commonRequest.getSignNo());
        deptContrastList.add(uploadDeptRequest);
        return deptContrastList;
    }

    /**
     * 出入库方式与库存变更类型对应
     */
    private enum inOutEnum {
        /**
         * Maps inOutMethod codes to inv_chg_type codes. For example, "6" gives "101", and a method
         * not listed, such as "3", gives null.
         */
        IN_OUT_6("6", "101"),
        IN_OUT_14("14", "103"),
        IN_OUT_15("15", "104"),
        IN_OUT_10("10", "107"),
        IN_OUT_7("7", "109"),
        ;

        private String code;
        private String name;

        /**
         * A linear scan over the five constants; a null key matches none and returns null.
         */
        public static String getValueByKey(String key) {
            inOutEnum[] enums = values();
            for (inOutEnum n : enums) {
                if (n.getCode().equals(key)) {
                    return n.getName();
                }
            }
            return null;
        }

        inOutEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 保存执行日志
     * @param code
     * @param param
     * @param response
     * @param drugTracCodg
     */
    private void saveHsUploadLog(String code, JSONObject param, JSONObject response, JSONObject drugTracCodg){
        // createId and createName are read from drugTracCodg. A missing key becomes the text
        // "null" through String.valueOf.
        HsUploadLogEntity hsUploadLogEntity = new HsUploadLogEntity(code, JSONObject.toJSONString(param), JSONObject.toJSONString(response),
                String.valueOf(drugTracCodg.get("createId")),
                String.valueOf(drugTracCodg.get("createName")));
        // Drug and patient columns are copied from the request's own JSON keys when present.
        // fastjson omits null fields by default, so a 3502 request, which sets no psn_name, logs a
        // null patient.
        hsUploadLogEntity.setDrugsId(Objects.isNull(param.get("fixmedins_hilist_id")) ? null : String.valueOf(param.get("fixmedins_hilist_id")));
        hsUploadLogEntity.setDrugsName(Objects.isNull(param.get("fixmedins_hilist_name")) ? null : String.valueOf(param.get("fixmedins_hilist_name")));
        hsUploadLogEntity.setPatientName(Objects.isNull(param.get("psn_name")) ? null : String.valueOf(param.get("psn_name")));
        // Left null for requests built without a code, such as a 3505 unit sold after the drug's
        // codes ran out.
        hsUploadLogEntity.setDrugTracCodg(Objects.isNull(param.get("drugtracinfo")) ? null :
                JsonUtils.create(param.get("drugtracinfo")).concatArrayValue("drug_trac_codg").getConcatValues());
        // type is optional in drugTracCodg; when it is absent, the log's type stays unset.
        Object o = drugTracCodg.get("type");
        if(Objects.nonNull(o)){
            hsUploadLogEntity.setType(Objects.isNull(drugTracCodg.get("type")) ? null : String.valueOf(drugTracCodg.get("type")));
        }
        hsUploadLogMapper.insert(hsUploadLogEntity);
    }
}
