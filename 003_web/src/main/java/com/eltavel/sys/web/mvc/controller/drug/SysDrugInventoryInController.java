/*
 * Receives drug warehouse stock-in requests and records each stock-in as a header record plus
 * detail lines. Confirming a stock-in posts those lines into several ledgers: movement detail,
 * access channel, stock per drug, a daily in/out summary and batches. saveUpdate writes the header
 * and replaces its detail lines and amount summary. auditStatus with status "2" reads those stored
 * lines back and posts them through the private save helpers, all in one transaction. After that
 * transaction commits, a health-insurance upload runs on another thread. Every handler takes the
 * tenant, user id and user name from CommonRequest rather than from the request body.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryInDto;
import com.eltavel.sys.api.enums.DictEnums;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.inventory.SysDrugAccessEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugBatchEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugQcQmEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugSubstanceEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugTogetherEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.drug.SysDrugVo;
import com.eltavel.sys.data.repository.SysDrugInventoryInPrescriptionMapper;
import com.eltavel.sys.web.call_function.HsUploadExtend;
import com.eltavel.sys.web.call_function.SysDrugInventoryExtend;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.PurchaseOrderService;
import com.eltavel.sys.web.service.SysDrugAccessService;
import com.eltavel.sys.web.service.SysDrugBatchService;
import com.eltavel.sys.web.service.SysDrugInventoryCheckService;
import com.eltavel.sys.web.service.SysDrugInventoryInPrescriptionService;
import com.eltavel.sys.web.service.SysDrugInventoryInService;
import com.eltavel.sys.web.service.SysDrugInventoryService;
import com.eltavel.sys.web.service.SysDrugPharmacyOutTempService;
import com.eltavel.sys.web.service.SysDrugQcQmService;
import com.eltavel.sys.web.service.SysDrugSubstanceService;
import com.eltavel.sys.web.service.SysDrugTogetherService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/drugInventoryIn")
public class SysDrugInventoryInController {

    /**
     * Shared by all handlers. It also receives ExceptionUtils messages and the result of the
     * asynchronous upload.
     */
    private static Logger logger = LoggerFactory.getLogger(SysDrugInventoryInController.class);

    /**
     * Source of the caller's tenant id, user id and user name. Each handler reads these again
     * instead of trusting the values in the incoming entity or DTO.
     */
    private final CommonRequest commonRequest;
    private final SysDrugInventoryInService drugInventoryInService;
    private final SysDrugInventoryInPrescriptionService drugInventoryInPrescriptionService;
    private final SysDrugInventoryService drugInventoryService;
    private final SysDrugBatchService sysDrugBatchService;
    private final SysDrugQcQmService sysDrugQcQmService;
    private final SysDrugAccessService sysDrugAccessService;
    private final SysDrugInventoryCheckService checkService;
    private final SysDrugSubstanceService drugSubstanceService;
    private final SysDrugTogetherService drugTogetherService;
    private final SysDrugPharmacyOutTempService drugPharmacyOutTempService;
    private final SysDrugInventoryExtend sysDrugInventoryExtend;
    private final HsUploadExtend hsUploadExtend;
    private final SysDrugInventoryInPrescriptionMapper sysDrugInventoryInPrescriptionMapper;
    private PurchaseOrderService purchaseOrderService;


    /**
     * 导入
     * @return rest
     */
    @ApiOperation(value = "药品入库导入操作")
    @PostMapping(value = "/importDrugInventoryExcel")
    @UserOptLogger(operation = "药品入库模块")
    public ResponseData importDrugInventoryExcel(@RequestPart(value = "file") MultipartFile file) throws Exception {
        // The session tenant and user are passed on with the file so the service can stamp the
        // imported rows. The parsing and saving all happen inside the service.
        Integer tenantId = commonRequest.getTenant();
        Integer userId = commonRequest.getUserId();
        String userName = commonRequest.getUserName();
        // Any exception the service throws reaches the caller unchanged, because this handler has
        // no transaction or catch of its own. Only a normal return produces the success message.
        drugInventoryInService.importDrugInventoryExcel(file,tenantId,userId,userName);
        return ResponseData.success("导入成功");
    }


    /**
     * 分页查询
     *  @param page 分页工具类
     * @param dto  入库表
     * @return rest
     */
    @GetMapping("/pageList")
    @ApiOperation(value = "药库入库分页", httpMethod = "GET", notes = "药库入库分页")
    @AntiRefresh
    public ResponseData pageList(Page page, SysDrugInventoryInDto dto) {
        // The session tenant overwrites any tenantId bound from query parameters, so paging only
        // ever covers the caller's own tenant.
        Integer tenantId = commonRequest.getTenant();
        dto.setTenantId(tenantId);
        return ResponseData.success(drugInventoryInService.pageList(page, dto));
    }


    /**
     * 新增/更新表
     * @param dto 入库dto
     * @return R
     */
    @PostMapping("/saveUpdate")
    @Transactional(rollbackFor = Exception.class)
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdate(@RequestBody SysDrugInventoryInDto dto) {
        //判断是否在盘点
        List<SysDrugInventoryCheckEntity> list = checkService.list(Wrappers.<SysDrugInventoryCheckEntity>lambdaQuery()
                .eq(SysDrugInventoryCheckEntity::getAuditStatus, DictEnums.CHECK_ING.getCode())
                .eq(SysDrugInventoryCheckEntity::getTenantId, commonRequest.getTenant()));
        // A stock-in is refused while any check record for this tenant is still in the in-progress
        // status. This runs first, so nothing has been written yet when it throws.
        if(list.size() > 0){
            throw new BusinessException("当前药库正在盘点中，不能进行入库操作！{list}");
        }
        // The header entity is built from the DTO. An empty id means insert and a non-empty id
        // means edit.
        SysDrugInventoryInEntity entity = BeanUtil.copy(dto, SysDrugInventoryInEntity.class);
        Integer tenantId = commonRequest.getTenant();
        Integer userId = commonRequest.getUserId();
        String userName = commonRequest.getUserName();
        // Insert path. The order check, id generation and supplier check all run before the header
        // is saved.
        if (StrUtil.isEmpty(entity.getId())) {
            //校验是否已经有入库
            sysDrugInventoryExtend.checkDrugInventorySave(entity.getOrderid());
            String guiID = UUIDUtils.getRandom(5, true);
            // Both supplier fields must be empty for this to throw, so either the supplier id or
            // the supplier name on its own is enough.
            if (StrUtil.isEmpty(dto.getSupplierId()) && StrUtil.isEmpty(dto.getSupplierName()))  {
                throw new BusinessException("供应商id和名称不能为空！{supplierId,supplierName}");
            }
            entity.setWarehousingUse(userName);
            entity.setId(guiID);
            entity.setTenantId(tenantId);
            entity.setCreateTime(new Date());
            entity.setCreateId(userId);
            // The header is inserted here, but it is still rolled back if the detail-line check
            // below throws.
            drugInventoryInService.save(entity);
        } else {
            entity.setUpdateId(userId);
            entity.setUpdateTime(new Date());
            // Edit path. The header is merged, then all of its old detail lines are deleted by
            // dto.getId(). The fresh list below then fully replaces them, so the lines sent by the
            // client must be the complete set.
            drugInventoryInService.saveOrUpdate(entity);
            //删除入库附表
            drugInventoryInPrescriptionService.remove(Wrappers.<SysDrugInventoryInPrescriptionEntity>lambdaQuery()
                    .eq(SysDrugInventoryInPrescriptionEntity::getDrugInventoryInId, dto.getId()));
        }
        List<SysDrugInventoryInPrescriptionEntity> drugInPreList = dto.getDrugInPreList();
        //准备入库
        if (ObjectUtil.isNull(drugInPreList)) {
            // Reached after the header has already been written. The transaction undoes that write
            // when this throws. An empty but non-null list passes and leaves the record with no
            // lines.
            throw new BusinessException("药库入库-附表集合不能为空！{drugInPreList}");
        }
        // Every line gets a new id on each save, is linked to the header id and carries the
        // header's supplier. This is why re-saving an edited record never collides with the ids of
        // the deleted lines.
        drugInPreList.forEach(prescription -> {
            //入库详情id
            String uuID1 = UUIDUtils.getRandom(5, true);
            prescription.setId(uuID1);
            prescription.setDrugInventoryInId(entity.getId());
            prescription.setSupplierId(dto.getSupplierId());
            prescription.setSupplierName(dto.getSupplierName());
        });
        // The copies are taken after the stamping loop, so whatever fields BeanUtil carries over
        // include the id, parent id and supplier set just above.
        List<SysDrugInventoryInPrescriptionEntity> sysDrugEntities = BeanUtil.copyList(drugInPreList, SysDrugInventoryInPrescriptionEntity.class);
        // Inserts are grouped in batches of up to 2000 rows per flush.
        drugInventoryInPrescriptionService.saveBatch(sysDrugEntities,2000);
        // The old amount summary row for this stock-in is removed before a new one is built. This
        // keeps at most one summary row per stock-in, however many times it is saved.
        drugTogetherService.remove(Wrappers.<SysDrugTogetherEntity>lambdaQuery()
                .eq(SysDrugTogetherEntity::getDrugInventoryInId, entity.getId()));
        //药品收入金额统计表
        SysDrugTogetherEntity together = new SysDrugTogetherEntity();
        // The summary gets a fresh id, so the saveOrUpdate below always inserts a new row.
        String uuid = UUIDUtils.getRandom(5, true);
        together.setId(uuid);
        together.setDrugInventoryInId(entity.getId());
        together.setPurchaseAmount(entity.getPurchaseAmount());
        together.setRetailAmount(entity.getRetailAmount());
        together.setTenantId(tenantId);
        //0.待确认，1.已确认
        together.setStatus("0");
        // The summary starts in status 0 with the header's purchase and retail totals. auditStatus
        // later switches it to status 1 and stamps the confirm time.
        drugTogetherService.saveOrUpdate(together);
        //当带出的时候修改
        String drugPharmacyOutId = dto.getDrugPharmacyOutId();
        // Only when the stock-in was brought over from a pharmacy outbound record are that
        // record's temporary rows flagged through updateDelFlag, scoped to the tenant.
        if(StrUtil.isNotEmpty(drugPharmacyOutId)){
            drugPharmacyOutTempService.updateDelFlag(drugPharmacyOutId,tenantId);
        }
        // This success response is returned only after the header, the lines, the summary and the
        // optional outbound flag have all been written.
        return ResponseData.success().saveUpdate();
    }

    /**
     * 详情
     * @param entity 主键
     * @return rest
     */
    @GetMapping("/details")
    @ApiOperation(value = "详情", httpMethod = "GET", notes = "详情")
    @AntiRefresh
    public ResponseData details(SysDrugInventoryInEntity entity) {
        // The session tenant replaces any tenantId from the request, so the detail-line query
        // cannot reach another tenant's stock-in.
        entity.setTenantId(commonRequest.getTenant());
        // Returns the detail lines of the stock-in identified by the bound entity fields, scoped
        // to the session tenant.
        List<SysDrugInventoryInPrescriptionEntity> list = drugInventoryInPrescriptionService.inPrescriptionList(entity);
        return ResponseData.success(list);
    }

    /**
     * 发票补录
     * @param entity 主键
     * @return rest
     */
    @UserOptLogger(operation = "药库入库补录发票")
    @GetMapping("/invoice")
    @ApiOperation(value = "补录发票", httpMethod = "GET", notes = "补录发票")
    public ResponseData invoice(SysDrugInventoryInEntity entity) {
        // Both the id and the invoice number are required. An empty string counts as missing, just
        // like null.
        if(StrUtil.isEmpty(entity.getId())){
            throw new BusinessException("入库表主键id不能为空！{id}");
        }
        if(StrUtil.isEmpty(entity.getInvoiceNumber())){
            throw new BusinessException("入库表发票号不能为空！{invoiceNumber}");
        }
        Integer tenantId = commonRequest.getTenant();
        entity.setTenantId(tenantId);
        // The bound entity is the set-part of the update. With MyBatis-Plus defaults only its
        // non-null fields are written, to the row matching both the id and the session tenant. If
        // the tenant differs, the row is left untouched.
        drugInventoryInService.update(entity,Wrappers.<SysDrugInventoryInEntity>lambdaQuery()
                .eq(SysDrugInventoryInEntity::getId,entity.getId())
                .eq(SysDrugInventoryInEntity::getTenantId,tenantId));
        return ResponseData.success().msg("发票补录成功");
    }

    /**
     * 药库入库审核状态
     * @param entity 药库入库
     * @return rest
     */
    @UserOptLogger(operation = "药库入库审核状态")
    @GetMapping("/auditStatus")
    @Transactional(rollbackFor = Exception.class)
    @ApiOperation(value = "药库入库审核状态", httpMethod = "GET", notes = "药库入库审核状态")
    public ResponseData auditStatus(SysDrugInventoryInEntity entity) {
        // The id must be non-empty for any status change, because it is the only key used by the
        // updates at the end.
        if (StrUtil.isEmpty(entity.getId())){
            throw new BusinessException("入库表主键id不能为空！{id}");
        }
        // Only status "2" triggers the stock posting. Any other status skips straight to recording
        // the reviewer and the new status on the header.
        entity.setTenantId(commonRequest.getTenant());
        Integer userId = commonRequest.getUserId();
        String userName = commonRequest.getUserName();
        // This is the requested status from the client, not the stored one. The stored status is
        // read separately below to detect a repeat confirmation.
        String auditStatus = entity.getAuditStatus();
        // 判断当前状态是否为入库
        if ("2".equals(auditStatus)){
            // The record is loaded twice. byId feeds the warehouse and id used by the posting
            // helpers. one, loaded by id alone, feeds the duplicate check, the order confirmation
            // and the upload.
            SysDrugInventoryInEntity byId = drugInventoryInService.getById(entity);
            Date date = new Date();
            // One shared timestamp is used for the access rows, the summary confirm time and the
            // header confirm time, so all of them match exactly.
            SysDrugInventoryInEntity one = drugInventoryInService.getOne(Wrappers.<SysDrugInventoryInEntity>lambdaQuery().eq(SysDrugInventoryInEntity::getId, entity.getId()));
            ExceptionUtils.createException(logger,Objects.isNull(one),"500","药库入库确认【单号："+entity.getId()+"】未找到");
            // ExceptionUtils is handed two conditions, each with a 500 code and a message: the
            // record not being found, and its stored status already being 2. After these checks
            // the purchase order is confirmed through confirmPurchaseOrderIn. The request
            // attributes are then re-registered as inheritable, so threads created later from this
            // thread can see them.
            ExceptionUtils.createException(logger,"2".equals(one.getAuditStatus()),"500","已经确认过,返回入库管理查看状态");

            //采购入库审核医药平台
            sysDrugInventoryExtend.confirmPurchaseOrderIn(one.getOrderid());

            // 获取主线程的请求属性
            ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
            // 设置子线程允许访问主线程的请求属性
            RequestContextHolder.setRequestAttributes(servletRequestAttributes,true);
            // 采购订单入库后通知医保
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                // Registering the synchronization needs an active transaction, which
                // @Transactional provides. afterCommit runs only if the whole confirmation
                // commits, so a rollback means no upload is ever sent.
                @Override
                public void afterCommit() {
                    // The upload runs on a pool thread after the commit and the returned future is
                    // not kept. A failure is logged and rethrown only into that future, so it
                    // never reaches this HTTP response or undoes the committed stock.
                    CompletableFuture.runAsync(()->{
                        try {
                            // Values come from the confirmed record and the session user name,
                            // captured before the request ends.
                            hsUploadExtend.medicationInContext(one.getId(),userName,one.getTenantId());
                        } catch (Exception e) {
                            logger.info("入库之后向医保推送数据返回结果集======================================="+e.getMessage());
                            throw new RuntimeException(e.getMessage());
                        }
                    });
                }
            });
            // isEmptyIfStr is true for null, or for an empty CharSequence. When the byId lookup
            // found nothing, the handler returns without posting or updating status. The
            // after-commit upload registered above still fires once the transaction commits.
            if (StrUtil.isEmptyIfStr(byId)) {
                return ResponseData.success().notQuery();
            }
            // The stored detail lines of this stock-in. Every ledger below is built from these
            // lines, not from the request.
            List<SysDrugInventoryInPrescriptionEntity> listP = drugInventoryInPrescriptionService.inPrescList(entity);
            //药品出入库明细
            List<SysDrugSubstanceEntity> drugSubstanceList = BeanUtil.copyList(listP, SysDrugSubstanceEntity.class);
            // Each line is copied as-is into the movement-detail ledger, in batches of up to 2000.
            drugSubstanceService.saveBatch(drugSubstanceList,2000);

            //药品出入渠道表
            List<SysDrugAccessEntity> drugAccessList = BeanUtil.copyList(listP, SysDrugAccessEntity.class);
            // Each access row gets its own id and the shared confirmation time. All other fields
            // come from whatever BeanUtil copies across from the line.
            drugAccessList.forEach(access ->{
                access.setId(UUIDUtils.getRandom(5,true));
                access.setWayTime(date);
            });
            // The access rows are saved in one batch before the per-line stock loop.
            sysDrugAccessService.saveBatch(drugAccessList);
            // The per-line loop runs only when the list is non-null.
            if (ObjectUtil.isNotNull(listP)){
                listP.forEach(prescription -> {
                    //商品新增/修改
                    logger.info("============开始"+"==========插入药库表【sys_drug_inventory】==============");
                    // Stock is updated before the batch row for the same line is written. The
                    // batch totals summed inside saveDrugInventory therefore include earlier lines
                    // of this stock-in, but never the current one.
                    saveDrugInventory(prescription,byId);
                    //新增期初
                    logger.info("============开始"+"==========插入期初期末表【sys_drug_qc_qm】==============");
                    saveDrugQcQm(prescription);
                    //批次
                    logger.info("============开始"+"==========插入 药库批次表【sys_drug_batch】==============");
                    // The warehouse and the stock-in id come from the header. They form part of
                    // the key used to find an existing batch row.
                    saveDrugBatch(prescription,byId.getWarehousingWarehouse(),byId.getId());
                });
            }
            // Marks this stock-in's amount summary as confirmed (status 1). Only the fields set
            // here are written.
            SysDrugTogetherEntity together = new SysDrugTogetherEntity();
            together.setStatus("1");
            together.setConfirmTime(date);
            // Updates the summary matching this stock-in and tenant. If no row matches,
            // MyBatis-Plus falls back to saving the entity as a new row, which would have no
            // stock-in id.
            drugTogetherService.saveOrUpdate(together,
                    Wrappers.<SysDrugTogetherEntity>lambdaQuery()
                    .eq(SysDrugTogetherEntity::getDrugInventoryInId, entity.getId())
                    .eq(SysDrugTogetherEntity::getTenantId, commonRequest.getTenant()));
            // Set only on the status-2 path, so other status changes leave the stored confirm time
            // alone.
            entity.setConfirmTime(date);
        }
        // The reviewer is recorded on every status change, not only on confirmation.
        entity.setReviewedBy(userName);
        // Writes the new status, reviewer and, when confirming, the confirm time to the row
        // matching both the id and the session tenant.
        drugInventoryInService.update(entity,
                Wrappers.<SysDrugInventoryInEntity>lambdaQuery()
                        .eq(SysDrugInventoryInEntity::getId, entity.getId())
                        .eq(SysDrugInventoryInEntity::getTenantId, commonRequest.getTenant())
                );

        logger.info("-----整体------结束----------");
        return ResponseData.success().alreadyUpdateStatus();
    }

    /**
     * 药品出入库详情
     * @param prescription 药品附表
     * @param byId 药品主表
     */
    private void saveDrugSubstance(SysDrugInventoryInPrescriptionEntity prescription, SysDrugInventoryInEntity byId) {
        // Writes nothing when the header is null, because isEmptyIfStr treats null as empty.
        // Otherwise it builds one movement-detail row per line and takes the supplier and
        // warehouse from the header.
        if (!StrUtil.isEmptyIfStr(byId)) {
            String id = byId.getId();                               // 主键
            Date warehousingTime = byId.getWarehousingTime();       // 入库时间
            String warehousingMethod = byId.getWarehousingMethod(); // 入库方式
            String supplierId = byId.getSupplierId();               // 供应商id
            String supplierName = byId.getSupplierName();           // 供应商名称
            String warehousingWarehouse = byId.getWarehousingWarehouse(); // 入库仓库
            BigDecimal purchasePrice = prescription.getPurchasePrice();// 采购单价
            BigDecimal retailPrice = prescription.getRetailPrice(); // 零售单价
            Integer drugNum = prescription.getDrugNum();            // 药品数量
            // The amounts are price times quantity. For example, 6 units at 2.50 give 15.00. A
            // null price or quantity throws a NullPointerException.
            BigDecimal purchaseJ = purchasePrice.multiply(BigDecimal.valueOf(drugNum)); // 采购金额
            BigDecimal retailJ = retailPrice.multiply(BigDecimal.valueOf(drugNum));     // 零售金额

            // This row has no explicit id. The operate time is the moment of saving, while the
            // warehousing time is taken from the header.
            SysDrugSubstanceEntity substanceEntity = new SysDrugSubstanceEntity();
            substanceEntity.setOddNumbers(id);      //单号id
            substanceEntity.setWarehousingTime(warehousingTime);    //入库时间
            substanceEntity.setDrugId(prescription.getDrugId());    //药品id
            substanceEntity.setDrugName(prescription.getDrugName()); //药品名称
            substanceEntity.setSpecifications(prescription.getSpecifications());  // 药品规格
            substanceEntity.setDrugType(prescription.getDrugsType());   //药品大类
            substanceEntity.setWarehousingMethod(warehousingMethod);    //方式
            substanceEntity.setSupplierDepartmentId(supplierId);
            substanceEntity.setSupplierDepartmentName(supplierName);
            substanceEntity.setDrugNum(drugNum);
            substanceEntity.setUnit(prescription.getUnit());
            substanceEntity.setPurchasePrice(purchasePrice);
            substanceEntity.setRetailPrice(retailPrice);
            substanceEntity.setPurchaseAmount(purchaseJ);
            substanceEntity.setRetailAmount(retailJ);
            substanceEntity.setBatchNumber(prescription.getBatchNumber());
            substanceEntity.setOperateTime(new Date());
            substanceEntity.setEffectiveTime(prescription.getEffectiveTime());
            substanceEntity.setWarehousingWarehouse(warehousingWarehouse);
            substanceEntity.setTenantId(commonRequest.getTenant());
            drugSubstanceService.save(substanceEntity);
        }
    }

    /**
     * 入库渠道接入
     * @param prescription 药品附表信息
     * @param byId 药品主表信息集合
     */
    private void saveDruAccess(SysDrugInventoryInPrescriptionEntity prescription, SysDrugInventoryInEntity byId) {
        // Builds one access-channel row from a line and its header. The header must be non-null
        // here, because it is dereferenced without a check.
        String warehousingMethod = byId.getWarehousingMethod(); //入库方式
        // A fresh id for every call, so repeated calls for the same line insert separate rows.
        String uuid = UUIDUtils.getRandom(5, true);
        Integer tenantId = commonRequest.getTenant();
        //入库渠道接入表
        SysDrugAccessEntity drugAccessEntity = new SysDrugAccessEntity();
        drugAccessEntity.setId(uuid); //主键id
        drugAccessEntity.setWayType(warehousingMethod); //入库方式
        drugAccessEntity.setWayTime(byId.getWarehousingTime()); //入库时间
        // The header id is stored as the voucher number, which links the access row back to its
        // stock-in.
        drugAccessEntity.setWayNom(byId.getId()); //入库单号
        drugAccessEntity.setNumber(prescription.getDrugNum()); // 数量
        drugAccessEntity.setUnit(prescription.getUnit()); //药品单位
        drugAccessEntity.setBatchNumber(prescription.getBatchNumber()); //批号
        drugAccessEntity.setEffectiveTime(prescription.getEffectiveTime());  //批号生效时间
        drugAccessEntity.setTenantId(tenantId);
        drugAccessEntity.setDrugId(prescription.getDrugId());
        drugAccessEntity.setDrugName(prescription.getDrugName());

        //新增入库渠道接入
        sysDrugAccessService.save(drugAccessEntity);
    }

    /**
     * 药库批次
     * @param prescription 药品附表亚型
     * @param warehousingWarehouse 药库类型
     * @param id 入库主键id
     */
    private void saveDrugBatch(SysDrugInventoryInPrescriptionEntity prescription, String warehousingWarehouse,String id) {
        // Keeps one batch row per combination of stock-in id, drug, purchase price, effective time
        // and batch number. It inserts on the first occurrence and accumulates quantity on any
        // later match.
        Integer tenantId = commonRequest.getTenant();
        Integer userId = commonRequest.getUserId();
        //批次
        SysDrugBatchEntity batchEntity = new SysDrugBatchEntity();
        //批次主键id
        String uuid = UUIDUtils.getRandom(5, true);
        // The quantity and both prices must be non-null. Null values unbox or dereference into a
        // NullPointerException, which rolls back the whole confirmation.
        Integer drugNum = prescription.getDrugNum();
        BigDecimal purchasePrice = prescription.getPurchasePrice(); //采购单价
        BigDecimal retailPrice = prescription.getRetailPrice();     //零售单价
        //查看批次是否存在，不存在新增，存在累加
        SysDrugBatchEntity one = sysDrugBatchService.getOne(Wrappers.<SysDrugBatchEntity>lambdaQuery()
                .eq(SysDrugBatchEntity::getDrugInventoryInId, id) //入库码
                .eq(SysDrugBatchEntity::getDrugId, prescription.getDrugId()) //药品code
                .eq(SysDrugBatchEntity::getPurchasePrice,prescription.getPurchasePrice())//采购单价
                .eq(SysDrugBatchEntity::getEffectiveTime,prescription.getEffectiveTime())//批号生效时间
                .eq(SysDrugBatchEntity::getBatchNumber,prescription.getBatchNumber())//药品批号
                .last("limit 1")
        );
        // No matching batch, so a new row is inserted. The book stock equals this line's quantity
        // and the amounts cover only this line.
        if (StrUtil.isEmptyIfStr(one)){
            //计算采购金额
            BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(drugNum));
            //计算零售金额
            BigDecimal retailAmount = retailPrice.multiply(BigDecimal.valueOf(drugNum));
            //新增
            batchEntity.setId(uuid);
            batchEntity.setDrugId(prescription.getDrugId()); //编码
            batchEntity.setDrugName(prescription.getDrugName());
            batchEntity.setBatchNumber(prescription.getBatchNumber()); //批号
            batchEntity.setEffectiveTime(prescription.getEffectiveTime()); //新增批号生效时间
            // Book stock starts at the received quantity. For example, 5 units at a purchase price
            // of 3.00 give a purchase amount of 15.00.
            batchEntity.setBookInventory(drugNum); //账面库存
            batchEntity.setPurchasePrice(purchasePrice); //采购单价
            batchEntity.setPurchaseAmount(purchaseAmount); //采购金额
            batchEntity.setRetailPrice(retailPrice); //零售单价
            batchEntity.setRetailAmount(retailAmount);  //零售金额
            batchEntity.setTenantId(tenantId);     //租户
            batchEntity.setCreateId(userId);  //创建人
            batchEntity.setCreateTime(new Date()); //创建时间
            batchEntity.setUpdateId(userId);       //更新人
            batchEntity.setUpdateTime(new Date());  //更新时间
            batchEntity.setMedicalInsuranceCode(prescription.getMedicalInsuranceCode()); //社保编码
            batchEntity.setMedicalInsuranceName(prescription.getMedicalInsuranceName()); //社保名称
            batchEntity.setLevel(prescription.getLevel()); //级别
            batchEntity.setUnit(prescription.getUnit()); //单位
            batchEntity.setManufacturer(prescription.getManufacturer()); //厂商
            batchEntity.setSpecifications(prescription.getSpecifications()); //规格
            batchEntity.setDrugsType(prescription.getDrugsType()); //药品类型
            batchEntity.setWarehousingWarehouse(warehousingWarehouse); //入库仓库
            batchEntity.setDrugInventoryInId(id); //入库主码
            batchEntity.setApprovalNumber(prescription.getApprovalNumber()); //批准文号
            batchEntity.setSupplierId(prescription.getSupplierId()); //供应商id
            batchEntity.setSupplierName(prescription.getSupplierName());//供应商名称
            batchEntity.setInternalCode(prescription.getInternalCode()); //商品内部编码
            batchEntity.setThirdCode(prescription.getThirdCode()); //三方系统编码
            sysDrugBatchService.save(batchEntity);
        }else {
            //存在则增加批次
            //当前账面库存
            Integer bookInventory = one.getBookInventory();
            //新增后账面库存
            int num = bookInventory + drugNum; //新增账面库存
            //计算采购金额
            BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(num));
            //计算零售金额
            BigDecimal retailAmount = retailPrice.multiply(BigDecimal.valueOf(num));
            //更新
            batchEntity.setBookInventory(num);
            // The amounts are recomputed over the combined quantity, not added. For example, a
            // book stock of 10 plus 5 gives 15, and at 2.50 that is 37.50. Because purchase price
            // is part of the key, the purchase amount stays consistent, while the retail amount
            // uses this line's retail price.
            batchEntity.setPurchaseAmount(purchaseAmount); //采购金额
            batchEntity.setRetailAmount(retailAmount);  //零售金额
            // The update uses the same five key fields as the lookup, so only the matched batch
            // changes. It writes only the book stock and the two amounts.
            sysDrugBatchService.update(batchEntity,
                    Wrappers.<SysDrugBatchEntity>lambdaQuery()
                            .eq(SysDrugBatchEntity::getDrugInventoryInId,id)
                            .eq(SysDrugBatchEntity::getDrugId,prescription.getDrugId())
                            .eq(SysDrugBatchEntity::getBatchNumber, prescription.getBatchNumber())
                            .eq(SysDrugBatchEntity::getEffectiveTime, prescription.getEffectiveTime())
                            .eq(SysDrugBatchEntity::getPurchasePrice,prescription.getPurchasePrice())
            );

        }

    }

    /**
     * 添加期初期末
     * @param prescription 药品附表信息
     */
    private void saveDrugQcQm(SysDrugInventoryInPrescriptionEntity prescription) {
        // Keeps one in/out summary row per drug, tenant and calendar day. The first receipt of the
        // day creates the row and later receipts that day add to its in figures.
        SysDrugQcQmEntity qcQm = new SysDrugQcQmEntity();
        Integer tenantId = commonRequest.getTenant();
        Integer userId = commonRequest.getUserId();

        //主键id
        String uuid = UUIDUtils.getRandom(5, true);

        //获取日期
        LocalDate currentDate = LocalDate.now();
        // The day bounds are formatted as text, running from yyyy-MM-dd 00:00:00 to yyyy-MM-dd
        // 23:59:59 on today's date. They compare against the stored inTime, so a receipt in the
        // final second of the day after 23:59:59 falls outside the range.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String dateString = currentDate.format(dtf);
        // Both bounds are inclusive in the between condition below.
        String startTime = dateString + " 00:00:00";
        String endTime = dateString + " 23:59:59";

        //判断当天的同一种药存不存在
        SysDrugQcQmEntity one = sysDrugQcQmService.getOne(Wrappers.<SysDrugQcQmEntity>lambdaQuery()
                .eq(SysDrugQcQmEntity::getDrugId, prescription.getDrugId())
                .eq(SysDrugQcQmEntity::getTenantId, tenantId)
                .between(SysDrugQcQmEntity::getInTime, startTime, endTime)
                .last(" limit 1")
        );
        //数据不存在
        if ( StrUtil.isEmptyIfStr(one)){
            // New daily row. Only the in figures come from the line; the out, opening, closing and
            // weighted-mean figures all start at zero.
            qcQm.setId(uuid);   //新增主键id
            qcQm.setDrugId(prescription.getDrugId()); //药品编码
            qcQm.setDrugName(prescription.getDrugName()); //药品名称
            qcQm.setDrugProperties(prescription.getDrugProperties()); //药品属性
            qcQm.setSpecifications(prescription.getSpecifications());//药品规格
            qcQm.setManufacturer(prescription.getManufacturer()); //药品厂商
            qcQm.setUnit(prescription.getUnit());                 //药品单位
            //入数量
            Integer drugNum = prescription.getDrugNum();         //药品数量
            // For example, 4 units at a purchase price of 2.00 and a retail price of 3.00 give
            // 8.00 and 12.00 as the day's first in amounts.
            BigDecimal purchasePrice = prescription.getPurchasePrice();  //采购单价
            //计算金额
            BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(drugNum)); //采购金额
            //零售金额
            BigDecimal retailPrice = prescription.getRetailPrice();   //零售价格
            BigDecimal multiplyAmount = retailPrice.multiply(BigDecimal.valueOf(drugNum)); //零售金额
            //具体金额
            qcQm.setInNum(drugNum);   //本期入数量
            qcQm.setInProcureAmount(purchaseAmount); //本期入采购金额
            qcQm.setInRetailAmount(multiplyAmount);  //本期入零售金额
            //出数量
            qcQm.setOutNum(0); //本期出数量
            qcQm.setOutProcureAmount(BigDecimal.ZERO); //本期出采购金额
            qcQm.setOutRetailAmount(BigDecimal.ZERO);  //本期出零售金额
            //期初数量
            qcQm.setOpening(0);  //期初初始量
            // The opening and closing figures are zero here. Nothing in this class fills them in
            // later.
            qcQm.setOpeningProcureAmount(BigDecimal.ZERO); //期初采购金额
            qcQm.setOpeningRetailAmount(BigDecimal.ZERO);  //期初零售金额
            //期末数量
            qcQm.setTerminal(0);  //期末数量
            qcQm.setTerminalProcureAmount(BigDecimal.ZERO); //期末采购金额
            qcQm.setTerminalRetailAmount(BigDecimal.ZERO);  //期末零售金额
            qcQm.setWeightedMean(BigDecimal.ZERO);         //加权平均值
            qcQm.setTenantId(tenantId);                    //租户
            qcQm.setCreateTime(new Date());         //创建时间
            qcQm.setInTime(new Date());                 //创建出入时间
            qcQm.setCreateId(userId);               //创建人id
            // inTime is stamped now, so it falls inside today's bounds and later receipts today
            // will find this row.
            sysDrugQcQmService.save(qcQm);
        }else {    //否则之存在则加累加数字
            //入数量
            Integer drugNum = prescription.getDrugNum();         //入数量
            BigDecimal purchasePrice = prescription.getPurchasePrice();  //购买单价
            //采购金额
            BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(drugNum));
            BigDecimal retailPrice = prescription.getRetailPrice();   //零售价格
            BigDecimal multiplyAmount = retailPrice.multiply(BigDecimal.valueOf(drugNum));

            //累加
            BigDecimal inP = one.getInProcureAmount().add(purchaseAmount);
            // The amounts are added to the stored totals. For example, a stored 40.00 plus 2 units
            // at 5.00 gives 50.00.
            BigDecimal inR = one.getInRetailAmount().add(multiplyAmount);
            // The stored in quantity must be non-null, because it is unboxed here.
            Integer in = one.getInNum() + drugNum;

            // Only the in figures and inTime are written. The other columns of the existing row
            // stay as they were.
            qcQm.setInNum(in);  //入数量
            qcQm.setInProcureAmount(inP);//采购的金额
            qcQm.setInRetailAmount(inR); //入零售金额
            // Refreshing inTime keeps it within today, so the next lookup today still matches this
            // row.
            qcQm.setInTime(new Date());                     //创建出入时间

            // Uses the same drug, tenant and day filter as the lookup. The limit clause restricts
            // the update to one row on a database that accepts LIMIT in UPDATE.
            sysDrugQcQmService.update(qcQm,
                    Wrappers.<SysDrugQcQmEntity>lambdaQuery()
                            .eq(SysDrugQcQmEntity::getDrugId,prescription.getDrugId())
                            .eq(SysDrugQcQmEntity::getTenantId, tenantId)
                            .between(SysDrugQcQmEntity::getInTime,startTime,endTime)
                            .last(" limit 1")
            );
        }
    }

    /**
     * code如果新增则插入，否则修改药品信息
     * @param prescription 新增药品附表数据
     * @param byId 新增药品主表数据
     */
    private void saveDrugInventory(SysDrugInventoryInPrescriptionEntity prescription, SysDrugInventoryInEntity byId) {
        // Keeps one stock row per drug per tenant. It inserts on the drug's first receipt and
        // otherwise adds to its actual stock and rebuilds its amount totals.
        Integer tenantId = commonRequest.getTenant();
        Integer userId = commonRequest.getUserId();
        // getOne in its default form throws when more than one row matches, so this expects at
        // most one stock row per drug and tenant.
        SysDrugInventoryEntity one = drugInventoryService.getOne(Wrappers.<SysDrugInventoryEntity>lambdaQuery()
                .eq(SysDrugInventoryEntity::getDrugId, prescription.getDrugId())
                .eq(SysDrugInventoryEntity::getTenantId, tenantId));
        // The copy starts from the line's fields and is then overridden field by field below. In
        // the update branch, every non-null field of this copy is written.
        SysDrugInventoryEntity copy = BeanUtil.copy(prescription, SysDrugInventoryEntity.class);
        // A null result means the drug has no stock row yet in this tenant.
        if (StrUtil.isEmptyIfStr(one)) {
            String guiID = UUIDUtils.getRandom(5, true);  //药品主键id
            //新增
            copy.setId(guiID);  //主键id
            copy.setMedicalInsuranceCode(prescription.getMedicalInsuranceCode());
            copy.setMedicalInsuranceName(prescription.getMedicalInsuranceName());
            copy.setLevel(prescription.getLevel());
            copy.setDrugId(prescription.getDrugId()); //编码
            copy.setDrugName(prescription.getDrugName());
            copy.setSpecifications(prescription.getSpecifications());
            copy.setManufacturer(prescription.getManufacturer());
            // The initial actual stock is this line's quantity.
            copy.setActualInventory(prescription.getDrugNum()); // 实际库存
            //计算金额
            BigDecimal purchasePrice = prescription.getPurchasePrice(); //采购单价
            BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(prescription.getDrugNum())); //采购金额
            BigDecimal retailPrice = prescription.getRetailPrice();// 零售单价
            BigDecimal retailPriceAmount = retailPrice.multiply(BigDecimal.valueOf(prescription.getDrugNum()));

            // All existing batch rows of this drug in the tenant. Batches written earlier in this
            // same confirmation are included, but the batch for the current line is not written
            // yet.
            List<SysDrugBatchEntity> list = sysDrugBatchService.list(Wrappers.<SysDrugBatchEntity>lambdaQuery()
                    .eq(SysDrugBatchEntity::getDrugId, prescription.getDrugId())
                    .eq(SysDrugBatchEntity::getTenantId, tenantId)
            );
            //采购金额计算
            BigDecimal countPurchase = list.stream().map(SysDrugBatchEntity::getPurchaseAmount).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
            //采购总金额加上当前的采购金额
            BigDecimal add = purchaseAmount.add(countPurchase);
            // Stored amount = this line's amount plus all existing batch amounts. For example,
            // batches totalling 30.00 plus 4 units at 3.00 give 42.00. With no batches, orElse
            // yields zero and the total is just the line.
            copy.setPurchaseAmount(add);//采购下单金额
            copy.setPurchasePrice(purchasePrice); //采购单价
            BigDecimal retailAmount = list.stream().map(SysDrugBatchEntity::getRetailAmount).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
            //零售总金额加上当前零售金额
            BigDecimal add1 = retailPriceAmount.add(retailAmount);
            copy.setRetailAmount(add1);//零售下单金额
            copy.setRetailPrice(retailPrice);// 零售单价
            copy.setDrugsType(prescription.getDrugsType()); //药品类型
            copy.setDrugProperties(prescription.getDrugProperties()); //药品属性
            copy.setWarehousingWarehouse(byId.getWarehousingWarehouse()); //插入入库仓库
            copy.setTenantId(tenantId);                         //租户id
            copy.setCreateTime(new Date());             //创建时间
            copy.setCreateId(userId);                    //创建id
            // A new stock row starts with launch 1000 and offline 0.
            copy.setLaunch(1000);  //默认门诊上架
            copy.setOffline(0);
            drugInventoryService.save(copy);
        } else {
            //修改
            copy.setUpdateTime(new Date());
            // The stored actual stock must be non-null, because it is unboxed in the sum.
            Integer actualInventory = one.getActualInventory();  //实际库存
            Integer drugNum = prescription.getDrugNum();           //药品个数
            // For example, a stock of 20 plus a receipt of 5 gives 25. This replaces the stored
            // value instead of incrementing it inside SQL.
            Integer realityNum = actualInventory +  drugNum;       //实际库存
            copy.setActualInventory(realityNum); // 实际库存
            //计算金额
            BigDecimal purchasePrice = prescription.getPurchasePrice(); //采购单价
            BigDecimal amountPurchase = purchasePrice.multiply(BigDecimal.valueOf(drugNum)); //采购金额

            BigDecimal retailPrice = prescription.getRetailPrice();// 零售单价
            BigDecimal amountRetail = retailPrice.multiply(BigDecimal.valueOf(drugNum));// 零售金额

            // Same batch summation as the insert branch, recalculated on every receipt.
            List<SysDrugBatchEntity> list = sysDrugBatchService.list(Wrappers.<SysDrugBatchEntity>lambdaQuery()
                    .eq(SysDrugBatchEntity::getDrugId, prescription.getDrugId())
                    .eq(SysDrugBatchEntity::getTenantId, tenantId));
            // The purchase total is rebuilt from the batch sum plus this line, not added to the
            // stored amount. For example, batches totalling 100.00 plus 3 units at 4.00 give
            // 112.00.
            BigDecimal purchaseAmount = list.stream().map(SysDrugBatchEntity::getPurchaseAmount).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
            //采购下单金额
            copy.setPurchaseAmount(purchaseAmount.add(amountPurchase));
            BigDecimal retailAmount = list.stream().map(SysDrugBatchEntity::getRetailAmount).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
            //零售下单金额
            copy.setRetailAmount(retailAmount.add(amountRetail));
            //修改对象绑定最好只需要传修改内容，实际库存重新传，重新赋值
            drugInventoryService.update(copy, Wrappers.<SysDrugInventoryEntity>lambdaQuery().eq(SysDrugInventoryEntity::getDrugId, prescription.getDrugId())
                    .eq(SysDrugInventoryEntity::getTenantId, tenantId));
        }
    }


    /**
     * 删除
     * @param ids 主键id
     * @return rest
     */
    @UserOptLogger(operation = "药库入库模块")
    @PostMapping("/removeDrugInventoryIn")
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    public ResponseData removeDrugInventoryIn(@ApiParam(value = "主键集合", required = true) @RequestBody String[] ids) {
        // The whole id array goes to the service, and its result is returned inside the
        // delete-style success response.
        return ResponseData.success(drugInventoryInService.removeDrugInventoryIn(ids)).delete();
    }


    /**
     * 导入
     * @param file 入库数据文件
     * @return rest
     */
    @UserOptLogger(operation = "药库入库模块")
    @PostMapping("/in/import")
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    public ResponseData sysDrugInventoryInImport(@RequestPart("file") MultipartFile file) throws Exception {
        // Returns the list the service parses from the uploaded file. No tenant or user is passed
        // along here.
        List<SysDrugVo> list = drugInventoryInService.sysDrugInventoryInImport(file);
        return ResponseData.success(list);
    }

    /**
     * Spring injects every dependency through this constructor. purchaseOrderService is not among
     * its parameters.
     */
    public SysDrugInventoryInController(CommonRequest commonRequest, SysDrugInventoryInService drugInventoryInService, SysDrugInventoryInPrescriptionService drugInventoryInPrescriptionService, SysDrugInventoryService drugInventoryService, SysDrugBatchService sysDrugBatchService, SysDrugQcQmService sysDrugQcQmService, SysDrugAccessService sysDrugAccessService, SysDrugInventoryCheckService checkService, SysDrugSubstanceService drugSubstanceService, SysDrugTogetherService drugTogetherService, SysDrugPharmacyOutTempService drugPharmacyOutTempService, SysDrugInventoryExtend sysDrugInventoryExtend, HsUploadExtend hsUploadExtend, SysDrugInventoryInPrescriptionMapper sysDrugInventoryInPrescriptionMapper) {
        this.commonRequest = commonRequest;
        this.drugInventoryInService = drugInventoryInService;
        this.drugInventoryInPrescriptionService = drugInventoryInPrescriptionService;
        this.drugInventoryService = drugInventoryService;
        this.sysDrugBatchService = sysDrugBatchService;
        this.sysDrugQcQmService = sysDrugQcQmService;
        this.sysDrugAccessService = sysDrugAccessService;
        this.checkService = checkService;
        this.drugSubstanceService = drugSubstanceService;
        this.drugTogetherService = drugTogetherService;
        this.drugPharmacyOutTempService = drugPharmacyOutTempService;
        this.sysDrugInventoryExtend = sysDrugInventoryExtend;
        this.hsUploadExtend = hsUploadExtend;
        this.sysDrugInventoryInPrescriptionMapper = sysDrugInventoryInPrescriptionMapper;
    }
}
