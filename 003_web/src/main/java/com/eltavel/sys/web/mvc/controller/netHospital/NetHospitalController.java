/*
 * Serves the internet hospital clients under /netHospital with lookups for hospitals, departments,
 * doctors, health articles, ratings, districts and the hospital list, plus adding a rating. Most
 * handlers pass their bound request object to one service and wrap the result in
 * ResponseData.success. addRating first looks for an existing rating with the same outpatient
 * number and returns an error rather than inserting a second one. The three POST list endpoints
 * share one paging rule: a current page below 1 becomes page 1, and a size below 1 becomes -1,
 * which MyBatis-Plus treats as no limit. Only the page's records are returned, without the total.
 */
package com.eltavel.sys.web.mvc.controller.netHospital;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.department.SysDepartmentDTO;
import com.eltavel.sys.api.dto.hospital.SysHospitalDTO;
import com.eltavel.sys.api.dto.netHospital.DoctorDTO;
import com.eltavel.sys.api.dto.netHospital.DoctorVo;
import com.eltavel.sys.api.dto.netHospital.HealthPopDTO;
import com.eltavel.sys.api.dto.netHospital.HospitalDTO;
import com.eltavel.sys.api.dto.netHospital.RatingDTO;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import com.eltavel.sys.api.model.netHospital.SysDepartmentRefEntity;
import com.eltavel.sys.api.model.netHospital.SysDoctorUserRatingEntity;
import com.eltavel.sys.api.model.netHospital.SysHealthPopEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.service.SysDepartmentRefService;
import com.eltavel.sys.web.service.SysDepartmentService;
import com.eltavel.sys.web.service.SysDistrictService;
import com.eltavel.sys.web.service.SysDoctorService;
import com.eltavel.sys.web.service.SysDoctorUserRatingService;
import com.eltavel.sys.web.service.SysHealthPopService;
import com.eltavel.sys.web.service.SysHospitalListService;
import com.eltavel.sys.web.service.SysHospitalService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 职责：供互联网使用
 */
@RestController
@RequestMapping({"/netHospital"})
@RequiredArgsConstructor
public class NetHospitalController {

    private final SysHospitalService sysHospitalService;

    private final SysDepartmentService sysDepartmentService;

    private final SysDepartmentRefService sysDepartmentRefService;

    private final SysDoctorService sysDoctorService;

    private final SysHealthPopService healthPopService;

    private final SysDoctorUserRatingService sysDoctorUserRatingService;




    private final SysDistrictService sysDistrictService;

    private final SysHospitalListService sysHospitalListService;

    /**互联网医院小程序 【获取医院信息】
     */
    @ApiOperation(value = "互联网医院小程序 【获取医院信息】")
    @GetMapping("/hospitalInfo")
    public ResponseData getHospitalInfo(SysHospitalDTO dto) {
        // A fresh Page with size -1 is not limited by MyBatis-Plus, so every hospital matching the
        // dto comes back in one page.
        Page page = new Page();
        page.setSize(-1);
        return ResponseData.success(sysHospitalService.sysHospitalSelect(page,dto));
    }
    @ApiOperation(value = " 互医 【获取部门信息】")
    @GetMapping("/getDept")
    public ResponseData getDeptInfo(SysDepartmentDTO dto) {
        return ResponseData.success(sysDepartmentService.sysDepartmentSelect(dto));
    }

    @ApiOperation(value = " 赣医通 【获取部门信息】")
    @GetMapping("/deptInfo")
    public ResponseData deptInfo(SysDepartmentRefEntity entity) {
        // The bound entity is passed as the query criteria, and the list is returned as is,
        // without paging.
        List<SysDepartmentRefEntity> list = sysDepartmentRefService.selectDeptInfo(entity);
        return ResponseData.success(list);
    }

    /**互联网医院小程序 【获取医生信息】
     *
     */
    @ApiOperation(value = "互联网医院小程序 【获取医生信息】")
    @PostMapping("/doctorInfo")
    public ResponseData getDoctorInfo(@RequestBody DoctorDTO dto) {
        Page page = new Page();
        // Example: current 0 becomes page 1 and current 3 stays 3. A size of 0 or less becomes -1
        // and the whole result comes back, while size 10 gives ten rows per page.
        page.setCurrent(dto.getCurrent()<1?1:dto.getCurrent());//默认第一页
        page.setSize(dto.getSize()<1?-1:dto.getSize());//默认不分页
        // 来源为gyt时，传入的是关联部门id，需换成本系统部门id
        Integer refId = dto.getDepartmentId();
        // This runs only when source is "gyt" and a department id is present; "gyt".equals also
        // keeps a null source from throwing. The id is looked up as a reference id and replaced by
        // the matching local department's id. If no department matches, the original id is passed
        // on unchanged.
        if(refId != null && "gyt".equals(dto.getSource())){
            SysDepartmentEntity entity =  sysDepartmentService.selectDepartmentByRefId(refId);
            if(entity != null){
                dto.setDepartmentId(entity.getId());
            }
        }
        // Only getRecords is returned, so the client gets the doctors of the requested page but
        // neither the total count nor the page count.
        IPage<DoctorVo> iPage =  sysDoctorService.netHospitalPageList(page, dto);
        List<DoctorVo>  list  = iPage.getRecords();
        return ResponseData.success(list);
    }

    @ApiOperation(value = "健康科普")
    @PostMapping("/getHealthPop")
    public ResponseData getHealthPop(@RequestBody HealthPopDTO dto) {
        Page page = new Page();
        page.setCurrent(dto.getCurrent()<1?1:dto.getCurrent());//默认第一页
        page.setSize(dto.getSize()<1?-1:dto.getSize());//默认不分页
        // Uses the same paging defaults as getDoctorInfo; the rest of the DTO goes to the service
        // together with the page.
        IPage<SysHealthPopEntity> iPage = healthPopService.pageList(page,dto);
        List<SysHealthPopEntity> list = iPage.getRecords();
        return ResponseData.success(list);
    }


    @ApiOperation(value = "评价列表")
    @PostMapping("/getRatingList")
    public ResponseData getRatingList(@RequestBody RatingDTO dto) {
        Page page = new Page();
        page.setCurrent(dto.getCurrent()<1?1:dto.getCurrent());//默认第一页
        page.setSize(dto.getSize()<1?-1:dto.getSize());//默认不分页
        // Uses the same paging defaults, and only the page's ratings are returned, without the
        // total.
        IPage<SysDoctorUserRatingEntity> iPage = sysDoctorUserRatingService.pageList(page,dto);
        List<SysDoctorUserRatingEntity> list = iPage.getRecords();
        return ResponseData.success(list);
    }

    @ApiOperation(value = "新增评价")
    @PostMapping("/addRating")
    public ResponseData addRating(@RequestBody RatingDTO dto) {
        // Rule: at most one rating per outpatient number. The lookup runs before the insert, so a
        // second rating for the same visit gets an error response and addRating is never called
        // for it.
        SysDoctorUserRatingEntity ratingEntity = sysDoctorUserRatingService.getOne(Wrappers.<SysDoctorUserRatingEntity>lambdaQuery()
                .eq(SysDoctorUserRatingEntity::getOutpatientNo,dto.getOutpatientNo()));
        if(ratingEntity != null){
            return ResponseData.error("此次复诊已评价!");
        }
        sysDoctorUserRatingService.addRating(dto);
        return ResponseData.success();
    }

    @ApiOperation(value = "门诊号查询评价")
    @GetMapping("/getRatingByOutPatientNo")
    public ResponseData getRatingByOutPatientNo(String outpatientNo) {
        // When no rating exists for the number, ratingEntity is null and the response is still a
        // success carrying null data.
        SysDoctorUserRatingEntity ratingEntity = sysDoctorUserRatingService.getOne(Wrappers.<SysDoctorUserRatingEntity>lambdaQuery()
                .eq(SysDoctorUserRatingEntity::getOutpatientNo,outpatientNo));

        return ResponseData.success(ratingEntity);

    }

    @ApiOperation("地区初始化")
    @GetMapping("/queryDistrict")
    public ResponseData queryDistrict(String code){
        // The code string goes straight to the district service, which decides which districts it
        // selects.
        return ResponseData.success(sysDistrictService.queryDistrict(code));
    }

    @ApiOperation("查询医院列表")
    @PostMapping("/queryHospitalList")
    public ResponseData queryHospitalList(@RequestBody HospitalDTO dto){
        // The JSON body is passed whole to the hospital list service, and the result is not paged
        // here.
        return ResponseData.success(sysHospitalListService.queryHospitalList(dto));

    }


}
