/**
 * Configures FRF2 ammo: mesh, type and name, count and capacity 30, maximum 500.
 */
public class AmmoFRF2 extends Ammo
{

  AmmoFRF2()
  {
    MeshName = "Data/Meshes/Weapons/mag_frf2.3da";
    eAmmoType = EAmmoType._AmmoFRF2;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 30;
    nCapacity = 30;
    nMaxAmmo = 500;
  }

}
