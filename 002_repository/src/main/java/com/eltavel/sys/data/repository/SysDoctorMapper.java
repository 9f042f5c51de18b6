package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysDoctorDto;
import com.eltavel.sys.api.dto.netHospital.DoctorDTO;
import com.eltavel.sys.api.dto.netHospital.DoctorVo;
import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.hospital.SysHospitalEntity;
import com.eltavel.sys.api.vo.SysDoctorIdVo;
import com.eltavel.sys.api.vo.SysDoctorVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 医生信息表
 *
 */
public interface SysDoctorMapper extends BaseMapper<SysDoctorEntity> {

    /**
     * 资料删除接口
     * @param ids
     * @return
     */
    Boolean removeSysDoctor(Long[] ids);

    /***
     * 查询所有his账号
     * @return
     */
    List<SysDoctorEntity> doctorQueryByWatch();

    /**
     * 医生列表
     * @param page
     * @param dto
     * @param longs
     * @return
     */
    IPage<SysDoctorVo> pageList(Page<SysDoctorVo> page,
                                @Param("dto") SysDoctorDto dto,
                                @Param("longs") List<Integer> longs);

    /**
     * 查询医生所属医院
     * @param sysDoctorVo
     * @return
     */
    SysHospitalEntity queryHospitalName(SysDoctorVo sysDoctorVo);

    /***
     * 查询医生详细
     * @param sysDoctorDto
     * @return
     */
    SysDoctorIdVo doctorById(SysDoctorDto sysDoctorDto);

    /***
     * 查询所有医生
     * @return
     */
    List<SysDoctorIdVo> doctor();

    /***
     * 根据科室id查询所有医生
     * @return
     */
    List<SysDoctorIdVo> doctorByDept(Integer deptId);

    /**
     * 根据院区分页查询医生
     * @param page
     * @param dto
     * @return
     */
    IPage<DoctorVo> netHospitalPageList(Page<DoctorDTO> page, @Param("dto") DoctorDTO dto);
}
