/*
 * Groups test and maintenance endpoints under /easyExcel. Drug-class setup, association and
 * single-out cancellation are handed to TestService. Outpatient drug-dispensing detail rows are
 * read from a paged report query and batch-saved into their own table, either on a daily schedule
 * or on request. Drug spreadsheets are imported and exported through EasyExcelUtil. The controller
 * also creates, fills and searches the Elasticsearch index menu_es_data from the menu tree, sends
 * a fixed invoice query and billing order through NuoNuoClientUtils, and writes one Redis key with
 * an expiry. The handlers share only the injected beans and keep no state of their own.
 */
package com.eltavel.sys.web.mvc.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.reportCount.SysReportCountDto;
import com.eltavel.sys.api.excel.listener.DrugListener;
import com.eltavel.sys.api.excel.listener.DrugVo;
import com.eltavel.sys.api.model.SysMenuEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.DateUtils;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.ExportMedicine;
import com.eltavel.sys.api.vo.SysMenuVo;
import com.eltavel.sys.api.vo.report.SysOutPatientGiveDrugDetailVo;
import com.eltavel.sys.data.repository.SysOutPatientGiveDrugDetailMapper;
import com.eltavel.sys.data.repository.SysReportCountMapper;
import com.eltavel.sys.web.mvc.config.es.ElasticsearchUtils;
import com.eltavel.sys.web.mvc.config.es.MenuEsVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.mvc.utils.nuonuo.InvoiceDetailEntity;
import com.eltavel.sys.web.mvc.utils.nuonuo.NuoNuoClientUtils;
import com.eltavel.sys.web.mvc.utils.nuonuo.NuoNuoEntity;
import com.eltavel.sys.web.service.SysMenuService;
import com.eltavel.sys.web.service.TestService;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.unit.Fuzziness;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * EasyExcelTest
 * </p>
 */
@RestController
@RequestMapping("/easyExcel")
public class TestController {

    /**
     * Written to by the search, invoice and index endpoints, which return nothing and report their
     * results only through this log.
     */
    private static final Logger log = LoggerFactory.getLogger(TestController.class);

    /**
     * Receives the drug-class setup, drug-class association and single-out cancellation work, so
     * those endpoints are thin pass-throughs.
     */
    @Resource
    private TestService testService;
    /**
     * Source of the paged outpatient give-drug detail report, used by both the scheduled and the
     * manual copy.
     */
    @Autowired
    private SysReportCountMapper sysReportCountMapper;

    /**
     * Target of the copy: receives each non-empty page of report rows in one batch save.
     */
    @Autowired
    private SysOutPatientGiveDrugDetailMapper sysOutPatientGiveDrugDetailMapper;
    /**
     * Supplies the tenant of the current request, used only by the manual copy endpoint.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * Wrapper used for index creation, batch insert and the match search, all on menu_es_data.
     */
    @Resource
    ElasticsearchUtils elasticsearchUtils;
    @Resource
    private SysMenuService sysMenuService;
    /**
     * Raw client used directly by EsList to build and run a search request without the wrapper.
     */
    @Resource
    RestHighLevelClient restHighLevelClient;

    /**
     * Object-valued template used by createOrder, so the stored value goes through this template's
     * serializer.
     */
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     *
     * 给药色新增
     *
     */
    @RequestMapping("/setDrugClass")
    public void setDrugClass() {
        //添加药品类别
        testService.setDrugClass();
    }

    /**
     * 每天执行一次
     */
    @Scheduled(cron = "0 0 1 * * ? ")
    public void insertOutGiveDrug() {
        // The cron expression fires at 01:00 every day. The dto carries only the date range and,
        // unlike the manual copy, no tenant id.
        SysReportCountDto dto = new SysReportCountDto();
        // In MyBatis-Plus a page size below zero turns off the limit, so all matching rows of that
        // date come back as one page.
        Page<SysOutPatientGiveDrugDetailVo> page = new Page<>(1, -1);
        // The same computed date becomes both start and end, so each run covers one single date
        // relative to the moment the job fires.
        String beforeDate = DateUtils.getMoveDays(new Date(),1,-1);
        dto.setStartTime(beforeDate);
        dto.setEndTime(beforeDate);
        IPage<SysOutPatientGiveDrugDetailVo> list = sysReportCountMapper.outPatientGiveDrugDetail(page,dto);
        // The empty check keeps a day with no dispensing from calling the batch save with an empty
        // list.
        if (!CollectionUtils.isEmpty(list.getRecords())){
            sysOutPatientGiveDrugDetailMapper.sysOutPatientGiveDrugDetailSaveBatch(list.getRecords());
        }
    }

    @RequestMapping("/ttttt")
    public void insertOutGiveDrug2(@RequestBody SysReportCountDto dto) {
        // Replaces any tenantId sent in the body with the request's tenant, so callers cannot copy
        // another tenant's rows.
        dto.setTenantId(commonRequest.getTenant());
        // Only the requested page is copied. Copying a whole range takes repeated calls with
        // increasing current, or a negative size as the scheduled job uses.
        Page<SysOutPatientGiveDrugDetailVo> page = new Page<>(dto.getCurrent(), dto.getSize());
        IPage<SysOutPatientGiveDrugDetailVo> list = sysReportCountMapper.outPatientGiveDrugDetail(page,dto);
        // Same guard as the scheduled copy: nothing is saved when the page is empty.
        if (!CollectionUtils.isEmpty(list.getRecords())){
            sysOutPatientGiveDrugDetailMapper.sysOutPatientGiveDrugDetailSaveBatch(list.getRecords());
        }
    }

    /**
     * Reachable both by HTTP and by schedule. The day-of-month field 1/1 means every day from the
     * 1st, so it also runs daily at 01:00.
     */
    @RequestMapping("/cancel/single/out")
    @Scheduled(cron = "0 0 1 1/1 * ? ")
    public void cancelSingleOut() {
        // All cancellation logic, and its choice of records, lives in the service.
        testService.cancelSingleOut();
    }


    /**
     *  [西药]普通导入 Excel
     */
    @PostMapping(value = "/importX")
    @ApiOperation(value = "[西药]普通导入 Excel", httpMethod = "POST", notes = "[西药]普通导入 Excel")
    public ResponseData importX(@RequestPart("file") MultipartFile file) throws IOException {
        //传入参数分别为 MultipartFile 类型文件 、Excel 模板类、监听器
        List<DrugVo> userList = EasyExcelUtil.importExcel(file, new DrugVo(), new DrugListener());
        // A new DrugListener is built per call, so parsed rows never carry over between uploads.
        // The rows come back wrapped in a success ResponseData.
        return ResponseData.success(userList);
    }

    /**
     * The upload's merged cells are handled by importExcelMerge, which returns its rows as a JSON
     * string instead of objects.
     */
    @PostMapping(value = "/importExcel")
    @ApiOperation(value = "自定义合并【导入Excel】", httpMethod = "GET", notes = "自定义合并【导入Excel】")
    public List<ExportMedicine> importExcel (@RequestParam("file") MultipartFile file)throws IOException
    {

        // The empty ExportMedicine instance serves as the row template that tells the utility
        // which class to read into.
        String st = EasyExcelUtil.importExcelMerge(file,new ExportMedicine());
        // Turns the JSON back into typed rows. A blank sheet yields whatever parseArray gives for
        // the returned string.
        List<ExportMedicine> list = JSON.parseArray(st, ExportMedicine.class);
        return list;
    }

    /**
     * Writes the fixed sample rows from getMedicine into the response as a spreadsheet with merged
     * cells.
     */
    @GetMapping(value = "/exportExcel")
    @ApiOperation(value = "自定义合并而且支持多个sheet 【导出excel】", httpMethod = "GET", notes = "自定义合并而且支持多个sheet 【导出excel】")
    public void exportExcel(HttpServletResponse response) throws IOException {
        // The data is built in code, not read from the database, so each download is identical.
        List<ExportMedicine> medicine = getMedicine();
        String excelName = "测试数据";
        String sheetName = "药材" ;
        // The template object and the row list go to the merge exporter together with the file
        // name and sheet name.
        EasyExcelUtil.exportExcelMerge(response, excelName, sheetName, new ExportMedicine(), medicine,null);
    }

    /**
     * Seven rows grouped by supplier. Each row's totalAmount is unitPrice × number, e.g. 3630 × 48
     * = 174240 and 491 × 29 = 14239. amountTo repeats one value on every row of a supplier group,
     * and total repeats the grand total on every row. That total, 272813.69, equals the sum of the
     * group values 245674.69 + 12900 + 14239. The repeated cells are what a merge export can join.
     */
    private List<ExportMedicine> getMedicine(){

        List<ExportMedicine> contactList = new ArrayList<>();
        ExportMedicine  medicine1 = new ExportMedicine();
        // The first four rows share one supplier and one amountTo, so they form the largest merge
        // block.
        medicine1.setSupplierName("齐鲁制药");
        medicine1.setCommonName("派柏西利胶囊125mg");
        medicine1.setPersonTime("29");
        medicine1.setNumber("48");
        medicine1.setUnitPrice("3630");
        medicine1.setTotalAmount("174240");
        medicine1.setAmountTo("245674.69");
        medicine1.setTotal("272813.69");
        contactList.add(medicine1);

        ExportMedicine  medicine2 = new ExportMedicine();
        medicine2.setSupplierName("齐鲁制药");
        medicine2.setCommonName("派柏西利胶囊100mg");
        medicine2.setPersonTime("2");
        medicine2.setNumber("3");
        medicine2.setUnitPrice("3604.23");
        medicine2.setTotalAmount("10812.69");
        medicine2.setAmountTo("245674.69");
        medicine2.setTotal("272813.69");
        contactList.add(medicine2);

        ExportMedicine  medicine3 = new ExportMedicine();
        medicine3.setSupplierName("齐鲁制药");
        medicine3.setCommonName("醋酸阿比特龙( 卓容)");
        medicine3.setPersonTime("3");
        medicine3.setNumber("3");
        medicine3.setUnitPrice("1998");
        medicine3.setTotalAmount("5994");
        medicine3.setAmountTo("245674.69");
        medicine3.setTotal("272813.69");
        contactList.add(medicine3);

        ExportMedicine  medicine4 = new ExportMedicine();
        medicine4.setSupplierName("齐鲁制药");
        medicine4.setCommonName("甲磺酸仑伐替尼");
        medicine4.setPersonTime("1");
        medicine4.setNumber("4");
        medicine4.setUnitPrice("2000");
        medicine4.setTotalAmount("8000");
        medicine4.setAmountTo("245674.69");
        medicine4.setTotal("272813.69");
        contactList.add(medicine4);

        ExportMedicine  medicine5 = new ExportMedicine();
        medicine5.setSupplierName("Novartis Pharma Stein AC");
        medicine5.setCommonName("磷酸芦可替尼");
        medicine5.setPersonTime("2");
        medicine5.setNumber("4");
        medicine5.setUnitPrice("3225");
        medicine5.setTotalAmount("12900");
        medicine5.setAmountTo("12900");
        medicine5.setTotal("272813.69");
        contactList.add(medicine5);

        ExportMedicine  medicine6 = new ExportMedicine();
        medicine6.setSupplierName("江苏奥赛康药业有限公司");
        medicine6.setCommonName("呱柏西利胶囊125mg(奥派柏)");
        // This row fills only supplier, name and total. Its null cells add nothing to the grand
        // total.
        medicine6.setPersonTime(null);
        medicine6.setNumber(null);
        medicine6.setUnitPrice(null);
        medicine6.setTotalAmount(null);
        medicine6.setAmountTo(null);
        medicine6.setTotal("272813.69");
        contactList.add(medicine6);

        ExportMedicine  medicine7 = new ExportMedicine();
        medicine7.setSupplierName("江苏豪森");
        medicine7.setCommonName("酒石酸长春瑞滨胶囊(盖诺)");
        medicine7.setPersonTime("4");
        medicine7.setNumber("29");
        medicine7.setUnitPrice("491");
        medicine7.setTotalAmount("14239");
        medicine7.setAmountTo("14239");
        medicine7.setTotal("272813.69");
        contactList.add(medicine7);

        return contactList;
    }

    /**
     * Runs a match query on the name field of menu_es_data. The hits from getList are not sent
     * back; the endpoint answers with an empty body and a log line.
     */
    @GetMapping(value = "/search")
    @ApiOperation(value = "自定义合并而且支持多个sheet 【导出excel】", httpMethod = "GET", notes = "自定义合并而且支持多个sheet 【导出excel】")
    public void search(SysMenuEntity entity) throws Exception {
        List<String> list = new ArrayList<>();
        list.add("menu_es_data");
        String name = entity.getName();
        // A match query analyzes the given text before searching, so it can hit names that share
        // only some terms with the input.
        QueryBuilder queryBuilder = QueryBuilders.matchQuery("name",name);
        elasticsearchUtils.getList(list,queryBuilder);
        log.info("=================");
    }

    /**
     * First asks for the result of one invoice by serial number, then builds and submits a billing
     * order from fixed sample values. Both raw responses are only logged.
     */
    @PostMapping(value = "/nuonuo")
    @ApiOperation(value = "自定义合并而且支持多个sheet 【导出excel】", httpMethod = "POST", notes = "自定义合并而且支持多个sheet 【导出excel】")
    public void nuonuo(SysMenuEntity entity) throws Exception {
        // The flag "1" is the isOfferInvoiceDetail argument of the query, and orderNos and
        // serialNos are passed as parallel arrays.
        String  isOfferInvoiceDetail = "1";
        String[] orderNos = {"-"};
        String[] serialNos = {"24012916255501951155"};
        String result2 = NuoNuoClientUtils.queryInvoiceResultDev(isOfferInvoiceDetail, orderNos, serialNos);
        log.info(result2+"======");
        // Every buyer, seller, invoice and push field is filled explicitly, many with empty
        // strings rather than left unset.
        NuoNuoEntity nuoNuo = new NuoNuoEntity();
        nuoNuo.setBuyerName("企业名称/个人");
        nuoNuo.setBuyerTaxNum("339901999999199");
        nuoNuo.setBuyerTel("0571-88888888");
        nuoNuo.setBuyerAddress("杭州市");
        nuoNuo.setBuyerAccount("中国工商银行 111111111111");
        nuoNuo.setSalerTaxNum("339901999999199");
        nuoNuo.setSalerTel("0571-77777777");
        nuoNuo.setSalerAddress("");
        nuoNuo.setSalerAccount("");
        nuoNuo.setOrderNo("202401291624079312000");
        nuoNuo.setInvoiceDate("2022-01-13 12:30:00");
        nuoNuo.setInvoiceCode("");
        nuoNuo.setInvoiceNum("");
        nuoNuo.setRedReason("1");
        nuoNuo.setBillInfoNo("1403011904008472");
        nuoNuo.setDepartmentId("9F7E9439CA8B4C60A2FFF3EA3290B088");
        nuoNuo.setClerkId("");
        nuoNuo.setRemark("备注信息");
        nuoNuo.setChecker("王五");
        nuoNuo.setPayee("李四");
        nuoNuo.setClerk("张三");
        nuoNuo.setListFlag("0");
        nuoNuo.setListName("详见销货清单");
        nuoNuo.setPushMode("1");
        nuoNuo.setBuyerPhone("15858585858");
        nuoNuo.setEmail("test@xx.com");
        nuoNuo.setInvoiceType("1");
        nuoNuo.setInvoiceLine("pc");
        nuoNuo.setPaperInvoiceType("");
        nuoNuo.setSpecificFactor("0");
        nuoNuo.setForceFlag("0");
        nuoNuo.setProxyInvoiceFlag("0");
        nuoNuo.setCallBackUrl("http:127.0.0.1/invoice/callback/");
        nuoNuo.setExtensionNumber("923");
        nuoNuo.setTerminalNumber("");
        nuoNuo.setMachineCode("");
        nuoNuo.setVehicleFlag("0");
        nuoNuo.setHiddenBmbbbh("0");
        nuoNuo.setNextInvoiceCode("");
        nuoNuo.setNextInvoiceNum("");
        nuoNuo.setInvoiceNumEnd("");
        nuoNuo.setSurveyAnswerType("");
        nuoNuo.setBuyerManagerName("张三");
        nuoNuo.setManagerCardType("201");
        nuoNuo.setManagerCardNo("");
        nuoNuo.setBField1("");
        nuoNuo.setBField2("");
        nuoNuo.setBField3("");
        nuoNuo.setAdditionalElementName("");
        // One line item is sent. Its tax-included amount 1 equals tax-excluded 0.88 plus tax 0.12.
        List<InvoiceDetailEntity> invoiceDetailList = new ArrayList<>();

        InvoiceDetailEntity detail = new InvoiceDetailEntity();
        detail.setSpecType("y460");
        detail.setDField1("啊啊");
        detail.setTaxExcludedAmount("0.88");
        detail.setInvoiceLineProperty("0");
        detail.setFavouredPolicyName("0");
        detail.setDField3("啊啊");
        detail.setDField2("啊啊");
        detail.setDField5("啊啊");
        detail.setDField4("啊啊");
        detail.setNum("");
        detail.setWithTaxFlag("1");
        detail.setTax("0.12 ");
        detail.setFavouredPolicyFlag("0");
        detail.setTaxRate("0.13");
        detail.setUnit("台");
        detail.setDeduction("0");
        detail.setPrice("");
        detail.setZeroRateFlag("0");
        detail.setGoodsCode("1090511030000000000");
        detail.setGoodsName("电脑");
        detail.setSelfCode("130005426000000000");
        detail.setTaxIncludedAmount("1");
        invoiceDetailList.add(detail);
        nuoNuo.setInvoiceDetail(invoiceDetailList);

        // The order goes under the key "order" in the map handed to requestBillingNewDev.
        Map<String, Object> map = new HashMap<>();
        map.put("order", nuoNuo);
        String s = NuoNuoClientUtils.requestBillingNewDev(map);
        log.info("======"+s);
    }

    /**
     * Creates menu_es_data, the name that the insert and search endpoints also use, and logs the
     * boolean result.
     */
    @GetMapping(value = "/createIndex")
    @ApiOperation(value = "创建索引", httpMethod = "GET", notes = "创建索引")
    public void createIndex() throws Exception {
        String indexName = "menu_es_data";
        boolean indexExist = elasticsearchUtils.createIndex(indexName);
        log.info(indexExist+"=================");
    }

    @GetMapping(value = "/insertEs")
    @ApiOperation(value = "批量插入", httpMethod = "GET", notes = "批量插入")
    public void insertEs() throws Exception {
        // Must match the index name in createIndex and the search endpoints, or the menus land
        // where those searches do not look.
        String indexName = "menu_es_data";
        SysMenuEntity sysMenuEntity = new SysMenuEntity();
        // The menu tree is queried with parentId set to "0" as the starting filter.
        sysMenuEntity.setParentId("0");
        List<SysMenuVo> querySysMenuTree = sysMenuService.querySysMenuTree(sysMenuEntity);
        // Copies the matching properties of each menu VO into MenuEsVo, the type stored in the
        // index.
        List<MenuEsVo> menuEsData = BeanUtil.copyList(querySysMenuTree, MenuEsVo.class);
        // The count returned by saveBatch is only logged.
        int i = elasticsearchUtils.saveBatch(indexName,menuEsData);
        log.info(i+"=================");
    }

    @GetMapping(value = "/EsList")
    @ApiOperation(value = "高级查询之查询全部数据", httpMethod = "GET", notes = "高级查询之查询全部数据")
    public void EsList(SysMenuEntity entity) throws Exception {
        // Builds the request by hand instead of through elasticsearchUtils. The query term is
        // fixed, so the entity parameter does not affect the result.
        SearchRequest request = new SearchRequest();
        request.indices("menu_es_data");
        SearchSourceBuilder builder = new SearchSourceBuilder();
        // A fuzzy query on the keyword sub-field treats the whole stored name as one term. With
        // Fuzziness.ONE, a name one character edit away still matches, but one two edits away does
        // not.
        builder.query(QueryBuilders.fuzzyQuery("name.keyword","门诊管理").fuzziness(Fuzziness.ONE));
        request.source(builder);
        SearchResponse search = restHighLevelClient.search(request, RequestOptions.DEFAULT);
        // Each hit's source JSON is parsed into MenuEsVo and printed to standard output rather
        // than the logger.
        for (SearchHit hit : search.getHits().getHits()) {
            MenuEsVo user = JSONObject.parseObject(hit.getSourceAsString(), MenuEsVo.class);
            System.out.println("姓名：" + user.getName() + "；性别：" + user.getParentId() + "；年龄：" + user.getHasChildren());
        }
        // the client is a shared bean, so it stays open for later requests
    }

    @GetMapping(value = "/redisCong")
    @ApiOperation(value = "redis过期时间回调设置", httpMethod = "GET", notes = "redis过期时间回调设置")
    public void createOrder() {
        // The key expires 120 seconds after being set, and the value is serialized by this
        // template rather than stored as a plain string.
        redisTemplate.opsForValue().set("222222", "11212121211",120,TimeUnit.SECONDS);
    }

    /**
     * Drug-class association is done entirely inside the service, so this endpoint adds no checks
     * of its own.
     */
    @RequestMapping("/association/drug/class")
    public void associationDrugClass() {
        //关联药品分类
        testService.associationDrugClass();
    }

}
