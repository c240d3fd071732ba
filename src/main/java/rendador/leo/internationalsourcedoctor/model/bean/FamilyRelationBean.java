/*
 * Data holder pairing a code and a msg with a plain list of strings. Lombok generates its
 * accessors.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class FamilyRelationBean {
    private int code;
    private String msg;
    private List<String> data;
}
