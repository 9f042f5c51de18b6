/*
 * Maps a row of sys_drug_statistics that pairs a drug id with its name, as a plain Serializable
 * object without the active-record methods of Model.
 */
package com.eltavel.sys.api.model.drug;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("sys_drug_statistics")
public class SysDrugStatisticsEntity implements Serializable {

    private static final long serialVersionUID = 1L;


	@TableField("id")
	private String id;
    @TableField("drugs_id")
	private String drugsId;
    @TableField("drugs_name")
	private String drugsName;
	
}
