/*
 * Doctor service contract extending MyBatis-Plus IService. It adds condition queries, two pageList
 * overloads, removal, id lookups, a paged list for the net hospital and an online action that
 * returns a ResponseData envelope.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.DoctorOnlineDto;
import com.eltavel.sys.api.dto.SysDoctorDto;
import com.eltavel.sys.api.dto.netHospital.DoctorDTO;
import com.eltavel.sys.api.dto.netHospital.DoctorVo;
import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.SysDoctorIdVo;
import com.eltavel.sys.api.vo.SysDoctorVo;

import java.util.List;

public interface SysDoctorService extends IService<SysDoctorEntity> {
    void updateVisitDeptPositionById(SysDoctorDto sysDoctor);

    List<SysDoctorEntity> selectListByCondition(SysDoctorDto sysDoctor);

    /**
     * In this paged overload the caller builds the Page and gets an IPage of view objects back.
     * The overload that follows takes only the dto and returns a plain entity list.
     */
    IPage<SysDoctorVo> pageList(Page<SysDoctorVo> page, SysDoctorDto sysDoctor);

    List<SysDoctorEntity> pageList(SysDoctorDto build);

    List<SysDoctorEntity> doctorQueryByWatch();

    /**
     * Takes Long ids and reports the outcome as a Boolean.
     */
    Boolean removeSysDoctor(Long[] ids);

    SysDoctorIdVo doctorById(SysDoctorDto dto);

    List<SysDoctorIdVo> doctor();

    List<SysDoctorIdVo> doctorByDept(Integer dept);

    /**
     * The input page is typed to DoctorDTO, while the returned page holds DoctorVo.
     */
    IPage<DoctorVo> netHospitalPageList(Page<DoctorDTO> page, DoctorDTO doctorDTO);

    /**
     * Returns the raw ResponseData type, so callers receive the whole response envelope.
     */
    ResponseData doctorOnline(DoctorOnlineDto dto);
}
