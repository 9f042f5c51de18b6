package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.ward.SysDoctorWardEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 科室病区关联医生表 Mapper 接口
 */
public interface SysDoctorWardMapper extends BaseMapper<SysDoctorWardEntity> {
    /**
     * 批量新增 科室病区关联医生表
     * @param doctorWards：科室病区关联医生表批量
     * @return 影响行数
     */
    int insertList(@Param("list") List<SysDoctorWardEntity> doctorWards);

}
