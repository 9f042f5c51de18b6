/*
 * Reads, pages and deletes hospital records. Generic CRUD on SysHospitalEntity comes from
 * BaseMapper, and each declared method binds to the mapped statement of the same name.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.hospital.SysHospitalDTO;
import com.eltavel.sys.api.model.hospital.SysHospitalEntity;
import com.eltavel.sys.api.vo.SysUserVo;
import com.eltavel.sys.api.vo.hospital.SysHospitalVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysHospitalMapper extends BaseMapper<SysHospitalEntity> {
    /**
     * The Page is bound as page and the filter as dto. With MyBatis-Plus pagination, the returned
     * list holds one page of rows, and the total is set on the Page argument.
     */
    List<SysHospitalVo> sysHospitalSelect(@Param("page") Page page,@Param("dto") SysHospitalDTO site);

    int sysHospitalDelete(Integer[] ids);

    /**
     * Only the filter is named (dto); MyBatis-Plus recognises the Page argument by its type.
     */
    IPage<SysHospitalVo> sysHospitalQuery(Page<SysHospitalVo> page, @Param("dto") SysHospitalDTO dto);

    //医院下对应的管理员账号
    IPage<SysUserVo> getHospitalAdmin(Page<SysUserVo> page, @Param("id") Integer id);
}
