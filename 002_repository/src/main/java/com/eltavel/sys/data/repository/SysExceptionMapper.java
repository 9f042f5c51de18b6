/*
 * MyBatis-Plus mapper for exception records. It has paired select and update methods for normal
 * and out records, plus save and delete methods that take the entity directly.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.SysExceptionEntity;
import com.eltavel.sys.api.vo.SysExceptionVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysExceptionMapper extends BaseMapper<SysExceptionEntity> {

    int sysExceptionSave(SysExceptionEntity dto);

    /**
     * This and sysExceptionSelectOut share one signature and return unpaged lists, filtered
     * through the dto prefix.
     */
    List<SysExceptionVo> sysExceptionSelect(@Param("dto") SysExceptionEntity dto);

    List<SysExceptionVo> sysExceptionSelectOut(@Param("dto") SysExceptionEntity dto);

    /**
     * The update pair binds the entity as dto, while save and delete leave it unannotated and use
     * bare property names.
     */
    int sysExceptionUpdate(@Param("dto") SysExceptionEntity dto);

    int sysExceptionUpdateOut(@Param("dto") SysExceptionEntity dto);

    int sysExceptionDelete(SysExceptionEntity dto);
}
