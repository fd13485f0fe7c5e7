package cn.gz3create.module_ad.template;

/**
 * Stand-in for the ad module's native ad template: no ad is ever shown in it.
 */
public class NativeExpress2TemplateSimple {
}
