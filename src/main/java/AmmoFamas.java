/**
 * Configures Famas ammo: mesh, type and name, count and capacity 30, maximum 500.
 */
public class AmmoFamas extends Ammo
{

  AmmoFamas()
  {
    MeshName = "Data/Meshes/Weapons/mag_famas.3da";
    eAmmoType = EAmmoType._AmmoFamas;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 30;
    nCapacity = 30;
    nMaxAmmo = 500;
  }

}
