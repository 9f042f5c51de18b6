/*
 * Serves read-only lookups under /selfHelp for a self-service terminal: doctors, treatment items,
 * drugs, invoices, dictionary values and departments. Each handler builds or adjusts a query,
 * calls one of six services injected through the constructor, and returns a list rather than a
 * page object. Most paged handlers force page 1 with size -1 so every match comes back at once.
 * Several handlers fix the tenant id to 1 instead of reading it from the request. The two
 * parameterless doctor handlers return the raw entity list without a ResponseData wrapper.
 */
package com.eltavel.sys.web.mvc.controller.selfHelp;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.dto.SysDoctorDto;
import com.eltavel.sys.api.dto.SysDrugDto;
import com.eltavel.sys.api.dto.department.SysDepartmentDTO;
import com.eltavel.sys.api.dto.dict.SysDictValueDTO;
import com.eltavel.sys.api.dto.invoice.SysInvoiceDto;
import com.eltavel.sys.api.dto.treatmentItem.SysTreatmentItemDto;
import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.selfHelp.DoctorInfo;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.SysDoctorVo;
import com.eltavel.sys.api.vo.department.SysDepartmentVo;
import com.eltavel.sys.api.vo.dict.SysDictValueVo;
import com.eltavel.sys.api.vo.invoice.SysInvoiceVo;
import com.eltavel.sys.api.vo.treatmentItem.SysTreatmentItemVo;
import com.eltavel.sys.web.service.SysDepartmentService;
import com.eltavel.sys.web.service.SysDictService;
import com.eltavel.sys.web.service.SysDoctorService;
import com.eltavel.sys.web.service.SysDrugService;
import com.eltavel.sys.web.service.SysInvoiceService;
import com.eltavel.sys.web.service.SysTreatmentItemService;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/selfHelp")
public class SelfHelpController {
    private static Logger logger = LoggerFactory.getLogger(SelfHelpController.class);

    /**
     * These final fields are assigned by the constructor at the end of the class.
     */
    private final SysDoctorService sysDoctorService;
    private final SysTreatmentItemService sysTreatmentItemService;
    private final SysDrugService sysDrugService;
    private final SysInvoiceService sysInvoiceService;
    private final SysDictService sysDictService;
    private final SysDepartmentService sysDepartmentService;

    @ApiOperation("自助机使用 【获取医生介绍信息】")
    @GetMapping("/selfHelpDoctorQuery")
    public ResponseData selfHelpDoctorQuery(SysDoctorDto dto){
        // A new Page starts at current 1, and a size of -1 tells MyBatis-Plus to skip the row
        // limit, so every matching doctor comes back in one page.
        Page page = new Page();
        page.setSize(-1);
        IPage iPage = sysDoctorService.pageList(page,dto);
        List<SysDoctorVo> records = iPage.getRecords();
        List<DoctorInfo> list = new ArrayList<>();
        // Each SysDoctorVo is reshaped into a DoctorInfo. The id becomes a string doctor code, so
        // every record must carry an id. The name, department, title, sex and introduction are
        // copied across.
        if(!records.isEmpty()){
            records.forEach(a->{
                DoctorInfo doctorInfo = new DoctorInfo();
                doctorInfo.setDoctorCode(a.getId().toString());
                doctorInfo.setDoctorName(a.getUserName());
                doctorInfo.setDeptCode(a.getDepartmentId());
                doctorInfo.setTitle(a.getDoctorTitleName());
                doctorInfo.setGender(a.getDoctorSex());
                doctorInfo.setDesc(a.getDoctorIntroduce());
                list.add(doctorInfo);
            });
        }
        // When nothing matches, the caller gets an empty list, not null.
        return ResponseData.success(list);
    }

    @GetMapping("/selfHelpTreatmentItemQuery")
    @ApiOperation("根据条件查询对应的诊疗项目分页列表数据，并携带对应的收费项目列表信息 【自助机使用】")
    @AntiRefresh
    public ResponseData selfHelpTreatmentItemQuery(SysTreatmentItemDto dto){
        // Nothing here changes the paging, so the DTO's own values decide it. Only that page's
        // records are returned, and the total is dropped.
        Page<SysTreatmentItemVo> page = sysTreatmentItemService.selectPageList(dto);
        List<SysTreatmentItemVo> records = page.getRecords();
        return ResponseData.success(records);
    }

    @ApiOperation(value = "分页", httpMethod = "GET", notes = "分页")
    @GetMapping("/drugQuery")
    @AntiRefresh
    public ResponseData drugQuery(Page page, SysDrugDto dto) {
        // Any paging the client sent is overwritten. Current 1 with size -1 returns all matching
        // drugs, and the caller gets only the record list.
        page.setCurrent(1);
        page.setSize(-1);
        IPage<SysDrugEntity> drugIPage = sysDrugService.pageList(page, dto);
        List<SysDrugEntity> records = drugIPage.getRecords();
        return ResponseData.success(records);
    }

    @GetMapping("/invoiceQuery")
    @ApiOperation("根据条件查询对应的分页列表信息")
    @AntiRefresh
    public ResponseData invoiceQuery(SysInvoiceDto dto) {
        // SysInvoiceDto carries its own paging fields, so the no-limit settings go on the DTO and
        // not on a separate Page.
        dto.setCurrent(1);
        dto.setSize(-1);
        Page<SysInvoiceVo> page = sysInvoiceService.selectPageList(dto);
        List<SysInvoiceVo> records = page.getRecords();
        return ResponseData.success(records);
    }

    @GetMapping("/valueQuery")
    @ApiOperation("分页查询字典值")
    public ResponseData sysDictValueSelect(SysDictValueDTO dto) {
        //设置默认值为1
        dto.setTenantId(1);
        // This follows the same all-rows pattern as invoiceQuery. Tenant 1 is applied just above,
        // whatever tenantId the query carried.
        dto.setCurrent(1);
        dto.setSize(-1);
        Page<SysDictValueVo> page = sysDictService.sysDictValueSelect(dto);
        List<SysDictValueVo> records = page.getRecords();
        return ResponseData.success(records);
    }

    @GetMapping("/deptQuery")
    @ApiOperation("查询树结构部门信息")
    @AntiRefresh
    public ResponseData sysDepartmentSelect(SysDepartmentDTO dto){
        //设置默认值为1
        dto.setTenantId(1);
        // This call is not paged, and the department list is returned in the shape the service
        // builds.
        List<SysDepartmentVo> list = sysDepartmentService.sysDepartmentSelect(dto);
        return ResponseData.success(list);
    }

    @ApiOperation(value = "医生列表", httpMethod = "GET", notes = "医生列表")
    @GetMapping("/doctorQuery")
    @AntiRefresh
    public ResponseData doctorQuery(Page page, SysDoctorDto sysDoctorDto) {
        // Client paging is overridden to return every doctor. Unlike selfHelpDoctorQuery, the
        // SysDoctorVo records are returned as they are and not mapped to DoctorInfo.
        page.setCurrent(1);
        page.setSize(-1);
        //设置租户id为1
        sysDoctorDto.setTenantId(1);
        IPage iPage = sysDoctorService.pageList(page, sysDoctorDto);
        List<SysDoctorVo> records = iPage.getRecords();
        return ResponseData.success(records);
    }

    @ApiOperation(value = "医生列表", httpMethod = "GET", notes = "医生列表")
    @GetMapping("/doctorsQuery")
    @AntiRefresh
    public List<SysDoctorEntity> doctorQuery() {
        // This overloads doctorQuery with no parameters, and the path /doctorsQuery selects it.
        // The DTO carries only tenant 1, and the one-argument pageList returns a plain List that
        // is sent without a ResponseData wrapper.
        SysDoctorDto sysDoctorDto = new SysDoctorDto();
        //设置租户id为1
        sysDoctorDto.setTenantId(1);
        List<SysDoctorEntity> list = sysDoctorService.pageList(sysDoctorDto);
        return list;
    }

    @ApiOperation(value = "值班医生列表", httpMethod = "GET", notes = "医生列表")
    @GetMapping("/doctorsQueryByWatch")
    @AntiRefresh
    public List<SysDoctorEntity> doctorQueryByWatch() {
        // This builds a DTO holding only tenant 1 and calls the one-argument pageList, and this
        // method adds no other filter to that DTO.
        SysDoctorDto sysDoctorDto = new SysDoctorDto();
        //设置租户id为1
        sysDoctorDto.setTenantId(1);
        List<SysDoctorEntity> list = sysDoctorService.pageList(sysDoctorDto);
        return list;
    }

    public SelfHelpController(SysDoctorService sysDoctorService, SysTreatmentItemService sysTreatmentItemService, SysDrugService sysDrugService, SysInvoiceService sysInvoiceService, SysDictService sysDictService, SysDepartmentService sysDepartmentService) {
        this.sysDoctorService = sysDoctorService;
        this.sysTreatmentItemService = sysTreatmentItemService;
        this.sysDrugService = sysDrugService;
        this.sysInvoiceService = sysInvoiceService;
        this.sysDictService = sysDictService;
        this.sysDepartmentService = sysDepartmentService;
    }
}
